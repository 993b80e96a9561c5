/*
 * Pairs two DirectionItem values, a from side and a to side, each null until its setter is called.
 */
package com.renbetor.sendme.view.commission.model;

public class Direction {
    private DirectionItem from;
    private DirectionItem to;

    public DirectionItem getFrom() {
        return from;
    }

    public void setFrom(DirectionItem from) {
        this.from = from;
    }

    public DirectionItem getTo() {
        return to;
    }

    public void setTo(DirectionItem to) {
        this.to = to;
    }
}
