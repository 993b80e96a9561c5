/*
 * Maps payment-state and template DTOs onto the request DTOs used to save templates and start
 * payments. Each top-level converter copies id, amount and currency, then hands source,
 * destination and parameters to the three shared helpers below, so a change in those helpers
 * affects every request built here. Source and destination conversion accept only card types (plus
 * login for destinations) and throw IllegalArgumentException otherwise. Null destinations and null
 * parameter maps pass through as null.
 */
package com.renbetor.openapi.utils

import com.renbetor.openapi.dto.SrcDestDTO
import com.renbetor.openapi.dto.TemplateDTO
import com.renbetor.openapi.dto.payment.PaymentStateDTO
import com.renbetor.openapi.dto.request.startpayment.DstCardInfoRtDTO
import com.renbetor.openapi.dto.request.startpayment.EnumCardType
import com.renbetor.openapi.dto.request.startpayment.EnumDstFunds
import com.renbetor.openapi.dto.request.startpayment.SrcCardInfoRtDTO
import com.renbetor.openapi.dto.request.startpayment.StartPaymentRtDTO
import com.renbetor.openapi.dto.request.template.TemplateRtDTO

import java.util.HashMap

object KConverter {
    /**
     * Assigns the payment's src, dst and params to the template as they are, with no conversion
     * and no key prefixing; title is left unset.
     */
    @JvmStatic
    fun convertToTemplateModel(payment: PaymentStateDTO): TemplateDTO {
        val template = TemplateDTO()
        template.paymentId = payment.paymentId
        template.amount = payment.amount
        template.currency = payment.currency
        template.src = payment.src
        template.dst = payment.dst
        template.params = payment.params
        return template
    }

    /**
     * Unlike the TemplateDTO overload, this sets no title; a source whose type is not a card type
     * throws before any template is returned.
     */
    @JvmStatic
    fun convertToTemplateRequestModel(payment: PaymentStateDTO): TemplateRtDTO {
        val template = TemplateRtDTO()
        template.paymentId = payment.paymentId
        template.amount = payment.amount
        template.currency = payment.currency
        template.src = convertToSourceRequestModel(payment.src)
        template.dst = convertToDestinationRequestModel(payment.dst)
        template.param = convertToRequestParameters(payment.params)
        return template
    }


    /**
     * Same mapping as the payment overload, plus the template's title.
     */
    @JvmStatic
    fun convertToTemplateRequestModel(template: TemplateDTO): TemplateRtDTO {
        val template1 = TemplateRtDTO()
        template1.paymentId = template.paymentId
        template1.amount = template.amount
        template1.currency = template.currency
        template1.title = template.title
        template1.src = convertToSourceRequestModel(template.src)
        template1.dst = convertToDestinationRequestModel(template.dst)
        template1.param = convertToRequestParameters(template.params)
        return template1
    }

    /**
     * The amount is sent as the result of toString(), and parameter keys gain the params. prefix
     * through convertToRequestParameters.
     */
    @JvmStatic
    fun convertToStartPaymentRequestModel(template: TemplateDTO): StartPaymentRtDTO {
        val request = StartPaymentRtDTO()
        request.paymentId = template.paymentId
        request.amount = template.amount.toString()
        request.currency = template.currency
        request.src = convertToSourceRequestModel(template.src)
        request.dst = convertToDestinationRequestModel(template.dst)
        request.parameters = convertToRequestParameters(template.params)
        return request
    }

    /**
     * Mirrors the TemplateDTO overload field for field, reading from the payment state instead.
     */
    @JvmStatic
    fun convertToStartPaymentRequestModel(payment: PaymentStateDTO): StartPaymentRtDTO {
        val request = StartPaymentRtDTO()
        request.paymentId = payment.paymentId
        request.amount = payment.amount.toString()
        request.currency = payment.currency
        request.src = convertToSourceRequestModel(payment.src)
        request.dst = convertToDestinationRequestModel(payment.dst)
        request.parameters = convertToRequestParameters(payment.params)
        return request
    }

    /**
     * Both CARD and CARD_ID become an EnumCardType.card_id source carrying cardId and pan as
     * given; any other type, such as LOGIN, falls out of the when and throws.
     */
    @JvmStatic
    fun convertToSourceRequestModel(srcdst: SrcDestDTO): SrcCardInfoRtDTO {
        when (srcdst.type) {
            SrcDestDTO.Type.CARD, SrcDestDTO.Type.CARD_ID -> {
                val src = SrcCardInfoRtDTO(EnumCardType.card_id)
                src.cardId = srcdst.cardId
                src.pan = srcdst.pan
                return src
            }
            else -> {}
        }
        throw IllegalArgumentException("${srcdst.type} doesn't supported as source")
    }

    /**
     * CARD and CARD_ID map to a card_id destination with cardId and pan, while LOGIN maps to a
     * login destination that carries only the login.
     */
    @JvmStatic
    fun convertToDestinationRequestModel(srcdst: SrcDestDTO?): DstCardInfoRtDTO? {
        // The returns inside also leave the whole function; the elvis return runs only when srcdst
        // is null, because also hands back its non-null receiver.
        srcdst?.also { dstRequestModel ->
            when (dstRequestModel.type) {
                SrcDestDTO.Type.CARD, SrcDestDTO.Type.CARD_ID -> {
                    return DstCardInfoRtDTO(EnumDstFunds.card_id)
                            .apply {
                                cardId = dstRequestModel.cardId
                                pan = dstRequestModel.pan
                            }
                }
                SrcDestDTO.Type.LOGIN -> return DstCardInfoRtDTO(EnumDstFunds.login)
                        .apply {
                            login = dstRequestModel.login
                        }
                else -> {
                }
            }
        } ?: return null
        // Reached only for a non-null destination whose type matched no branch.
        throw IllegalArgumentException("${srcdst?.type} doesn't supported as destination")
    }

    /**
     * Prefixes every key with "params.", e.g. {"note" to "hi"} becomes {"params.note" to "hi"}; an
     * empty map gives an empty HashMap, and null gives null.
     */
    @JvmStatic
    fun convertToRequestParameters(params: Map<String, String>?): HashMap<String, String>? {
        if (params != null) {
            val parameters = HashMap<String, String>(params.size)
            params.keys.forEach {
                // Each key comes from the map's own key set and the values are typed as non-null
                // String, so this cast does not meet a missing value.
                parameters["params.$it"] = params[it] as String
            }
            return parameters
        }
        return null
    }
}
