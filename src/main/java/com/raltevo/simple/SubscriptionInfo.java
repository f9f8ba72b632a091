package com.raltevo.simple;

/**
 * The subscription order of a pay channel (fetchOrder): its status (1 active), price in fen, order
 * time, renewal state (1 renewing) and the next charge.
 */
public class SubscriptionInfo {
    private Integer status;
    private Integer price;
    private Long orderTime;
    private Integer renewStatus;
    private Integer payChannel;
    private Long nextPayDate;
    private Integer nextPayAmount;

    public Integer getStatus() { return status; }
    public Integer getPrice() { return price; }
    public Long getOrderTime() { return orderTime; }
    public Integer getRenewStatus() { return renewStatus; }
    public Integer getPayChannel() { return payChannel; }
    public Long getNextPayDate() { return nextPayDate; }
    public Integer getNextPayAmount() { return nextPayAmount; }
}
