package com.renbetor.bankres;

/**
 * A bank image kind with the size it is asked for. A width or height of 0 leaves that side to the
 * server's proportional scaling.
 */
public class BankResource {

    private final int width;
    private final int height;
    private final BankResourceType type;

    public BankResource(int width, int height, BankResourceType type) {
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public BankResourceType getType() {
        return type;
    }
}
