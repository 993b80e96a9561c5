/*
 * Immutable value pairing a balance amount held as a Long with a currency string.
 */
package com.renbetor.openapi.dto

data class CustomerBalanceDTO(val amount: Long, val currency: String)
