// Part of the backend replacement for the app's servers (which can't be had): the in-memory
// records. Fields named as the JSON the app reads are sent by Gson as they are; transient fields
// are the server's own bookkeeping and never leave it.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {

    private Model() {
    }

    static final class User {
        transient String msisdn;
        transient String password;
        transient String email;
        transient boolean emailConfirmed;
        transient boolean notifyByEmail = true;
        transient Map<String, Device> devices = new LinkedHashMap<>();
        transient List<Address> addresses = new ArrayList<>();
        transient Otp otp;
        transient EmailRegistration emailRegistration;
        transient Long lastHeldAmount;
        String firstName;
        String lastName;
        String middleName;
        String contactEmail;
        String birthDate;
        String sex;
        Boolean externalMasterpassWalletConnected = false;
        Boolean passwordExist = false;
    }

    static final class Device {
        String deviceId;
        String deviceToken;
        boolean trusted;
    }

    /** A one-time code sent by SMS (or by mail for email confirmation). */
    static final class Otp {
        String code;
        String deviceId;
        long issuedAt;
        int failed;
        boolean verified;
    }

    static final class EmailRegistration {
        String token;
        String email;
        Otp otp;
    }

    static final class Session {
        String id;
        User user;
        String deviceId;
        long lastUsed;
    }

    static final class Address {
        String id;
        String title;
        String country;
        String countrySubdivision;
        String city;
        String streetAddress;
        String postalCode;
        String name;
        String phone;
    }

    static final class Bin {
        String bin;
        Long rangeStart;
        Long rangeFinish;
        String bankId;
        String bankName;
        String brandName;
        String countryCode;
    }

    static final class BinList {
        /** Countries whose cards are checked by a held amount after 3-DS (server data, not sent). */
        transient List<String> holdAmountCountries;
        long lastEditTimestamp;
        List<Bin> bins;
    }

    static final class Card {
        transient User owner;
        transient String fullPan;
        transient Bin bin;
        transient Long heldAmount;
        transient int confirmFailed;
        String id;
        String title;
        String alias;
        String state;
        Boolean blocked = false;
        String brand;
        String pan;
        String expiry;
        Boolean expired = false;
        String cardholder;
        Boolean virtual = false;
        Long registeredAt;
        Long operationAt;
        Long sourceAt;
        String billingAddressId;
        Long destinationAt;
        String registerState;
        Boolean otherPortal = false;
        String registrationToken;
        Boolean defaultSource = false;
        Boolean defaultDestination = false;
        Boolean externalMasterpassWallet = false;
    }

    static final class CardRegistration {
        transient User owner;
        transient Card card;
        transient String returnUrl;
        String state;
        String url;
        String token;
        Integer attemptsLeft;
        Integer failedAttempts;
        CardResult result;
    }

    static final class CardResult {
        String status;
        String cardId;
        String extendedCode;
        String trxId;
        Boolean amountReverted;
        String responseCode;
        Long startedAt;
        Long finishedAt;
    }

    static final class SrcDest {
        transient String fullPan;
        transient Card card;
        String type;
        String pan;
        String cardId;
        String expiry;
        String cardholder;
        Boolean addToProfile;
        String title;
        String login;
    }

    static final class Limit {
        long maxAmount;
        long maxCount;
        long remainingAmount;
        long remainingCount;
        long timeToRenew;
        String type;
        String period;
    }

    static final class PaymentResult {
        String status;
        String extendedCode;
        String responseCode;
        String trxId;
        String rrn;
        String approvalCode;
        String transferCode;
        Boolean isWithout3dsAllowed;
        Limit limit;
    }

    static final class Payment {
        transient User owner;
        transient String returnUrl;
        transient String billId;
        transient boolean offerRequired;
        transient String csc;
        String state;
        String url;
        String token;
        Long startedAt;
        Long finishedAt;
        String paymentId;
        Map<String, String> params = new LinkedHashMap<>();
        Integer amount;
        Integer refundAmount = 0;
        Integer commission;
        String currency;
        String description;
        Map<String, String> descriptionParams = new LinkedHashMap<>();
        String comment;
        String templateTitle;
        SrcDest src;
        SrcDest dst;
        PaymentResult result;
        String portalType = "MOBILE";
    }

    static final class Template {
        transient User owner;
        String id;
        String title;
        String description;
        String paymentId;
        Integer amount;
        String currency;
        SrcDest src;
        SrcDest dst;
        Map<String, String> params = new LinkedHashMap<>();
    }

    static final class CardInfo {
        String brandName;
        String countryCode;
    }

    static final class Invoice {
        transient User payeeUser;
        String id;
        String payee;
        String payToCardId;
        String payer;
        String currency;
        Integer amount;
        String status;
        Long createdAt;
        String payeeComment;
        Boolean hasImage = false;
        Long closedAt;
        String paymentToken;
        String payerComment;
        CardInfo payToCard;
    }
}
