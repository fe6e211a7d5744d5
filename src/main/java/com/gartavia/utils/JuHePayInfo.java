/*
 * A plain holder for an order. The game fills it, and JuHeSdk.doJuHePay sets juHeOrderId before
 * handing it to the container.
 */
package com.gartavia.utils;

/**
 * An order as the game gives it (cp order id) and as the aggregation passes it on (JuHe order id).
 */
public class JuHePayInfo {
    private String productName;
    private String productDesc;
    private String productId;
    private String extra;
    /**
     * Quantity and price are strings, so nothing here enforces a number format.
     */
    private String productNumber;
    private String productPrice;
    private String cpOrderId;
    /**
     * The game leaves this unset; doJuHePay copies cpOrderId into it, so the two match once the
     * order has gone through doJuHePay.
     */
    private String juHeOrderId;
    /**
     * The role and server fields repeat JuHeGameData's, but they are set separately on each order.
     */
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;

    /**
     * Most fields only have setters; only the price and the two order ids can be read back from
     * this class.
     */
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setExtra(String extra) { this.extra = extra; }
    public void setProductNumber(String productNumber) { this.productNumber = productNumber; }
    public String getProductPrice() { return productPrice; }
    public void setProductPrice(String productPrice) { this.productPrice = productPrice; }
    public String getCpOrderId() { return cpOrderId; }
    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public String getJuHeOrderId() { return juHeOrderId; }
    public void setJuHeOrderId(String juHeOrderId) { this.juHeOrderId = juHeOrderId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
}
