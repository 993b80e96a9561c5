package com.renbetor.openapi.dto;

/**
 * Profile of another user, looked up by identifier. Nothing in the app reads its fields yet.
 */
public class ContactProfileDTO {
}
