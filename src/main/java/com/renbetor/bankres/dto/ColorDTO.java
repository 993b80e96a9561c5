/*
 * Holds a single colour string, with no accessors or Gson annotations.
 */
package com.renbetor.bankres.dto;

public class ColorDTO {
    private String color;
}
