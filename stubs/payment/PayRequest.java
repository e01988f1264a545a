package payment;

/**
 * Stand-in for the WeChat pay SDK's pay request (a billing service that is not here).
 */
public class PayRequest {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
