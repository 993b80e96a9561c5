// Part of the backend replacement for the app's servers (which can't be had): customers, their
// devices and sessions, SMS one-time codes, registration, profile, email and billing addresses.
package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

final class Accounts {

    static final long OTP_TTL_MS = 5 * 60 * 1000;
    static final int OTP_ATTEMPTS = 3;
    static final long SESSION_IDLE_MS = 30 * 60 * 1000;

    private static final String[] ADDRESS_FIELDS = {"title", "country", "countrySubdivision", "city",
            "streetAddress", "postalCode", "name", "phone"};

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Model.User> users = new HashMap<>();
    /** One-time codes of numbers that are registering (not customers yet). */
    private final Map<String, Model.Otp> registrations = new HashMap<>();
    private final Map<String, Model.Session> sessions = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    private int addressSeq = 0;

    Accounts(StubServer server) {
        this.server = server;
    }

    String lastOtp(String to) {
        return lastOtp.get(to);
    }

    Long lastHeldAmount(String msisdn) {
        Model.User user = users.get(msisdn);
        return user == null ? null : user.lastHeldAmount;
    }

    Model.User userByMsisdn(String msisdn) {
        return msisdn == null ? null : users.get(msisdn);
    }

    /** The customer of the session the request carries; ACCESS_DENIED / SESSION_EXPIRED otherwise. */
    Model.User user(StubServer.Req r) {
        Model.User user = optionalUser(r);
        if (user == null) {
            throw ApiError.accessDenied("USER", "INVALID");
        }
        return user;
    }

    /** The session's customer, or null for an anonymous request; a stale session is still an error. */
    Model.User optionalUser(StubServer.Req r) {
        if (r.sessionId == null) {
            return null;
        }
        Model.Session session = sessions.get(r.sessionId);
        if (session == null) {
            throw ApiError.accessDenied("USER", "INVALID");
        }
        long now = System.currentTimeMillis();
        if (now - session.lastUsed > SESSION_IDLE_MS) {
            sessions.remove(session.id);
            throw new ApiError("SESSION_EXPIRED");
        }
        session.lastUsed = now;
        return session.user;
    }

    private Model.Session openSession(Model.User user, String deviceId) {
        Model.Session session = new Model.Session();
        session.id = UUID.randomUUID().toString();
        session.user = user;
        session.deviceId = deviceId;
        session.lastUsed = System.currentTimeMillis();
        sessions.put(session.id, session);
        return session;
    }

    private Model.Device newDevice(Model.User user) {
        Model.Device device = new Model.Device();
        device.deviceId = UUID.randomUUID().toString();
        user.devices.put(device.deviceId, device);
        return device;
    }

    // ================================ one-time codes ================================

    private Model.Otp sendOtp(String to, String deviceId) {
        Model.Otp otp = new Model.Otp();
        otp.code = String.format("%04d", random.nextInt(10000));
        otp.deviceId = deviceId;
        otp.issuedAt = System.currentTimeMillis();
        lastOtp.put(to, otp.code);
        StubServer.log("OTP for " + to + ": " + otp.code);
        return otp;
    }

    private static void checkOtp(Model.Otp otp, String code) {
        if (otp == null || System.currentTimeMillis() - otp.issuedAt > OTP_TTL_MS) {
            throw new ApiError("OTP_EXPIRED");
        }
        if (otp.failed >= OTP_ATTEMPTS) {
            throw new ApiError("OTP_BLOCKED");
        }
        if (!otp.code.equals(code)) {
            otp.failed++;
            throw new ApiError("INVALID_OTP").attempts(otp.failed, OTP_ATTEMPTS - otp.failed);
        }
    }

    // ================================ session ================================

    Object session(StubServer.Req r) {
        String action = r.size() == 2 ? r.seg(1) : "";
        switch (action) {
            case "start-2fa":
                return start2fa(r);
            case "confirm-2fa":
                return confirm2fa(r);
            default:
                throw new ApiError("NOT_FOUND");
        }
    }

    private Object start2fa(StubServer.Req r) {
        String msisdn = r.required("msisdn");
        Model.User user = users.get(msisdn);
        if (user == null) {
            throw new ApiError("LOGIN_NOT_FOUND").param("msisdn");
        }
        String password = r.param("password");
        if (password != null && !password.isEmpty() && user.password != null && !user.password.equals(password)) {
            throw new ApiError("INVALID_PASSWORD");
        }
        String deviceId = r.param("deviceId");
        String deviceToken = r.param("deviceToken");
        Map<String, String> out = new HashMap<>();
        if (deviceId != null && deviceToken != null) {
            // a known device signs in with its token, no code needed
            Model.Device device = user.devices.get(deviceId);
            if (device == null) {
                throw new ApiError("DEVICE_NOT_FOUND").param("deviceId");
            }
            if (!deviceToken.equals(device.deviceToken)) {
                throw ApiError.accessDenied("USER", "INVALID");
            }
            out.put("sessionId", openSession(user, deviceId).id);
        } else {
            Model.Device device = newDevice(user);
            user.otp = sendOtp(msisdn, device.deviceId);
            out.put("deviceId", device.deviceId);
        }
        return out;
    }

    private Object confirm2fa(StubServer.Req r) {
        String msisdn = r.required("msisdn");
        String deviceId = r.required("deviceId");
        String code = r.required("otp");
        Model.User user = users.get(msisdn);
        if (user == null) {
            throw new ApiError("LOGIN_NOT_FOUND").param("msisdn");
        }
        Model.Device device = user.devices.get(deviceId);
        if (device == null || user.otp == null || !deviceId.equals(user.otp.deviceId)) {
            throw new ApiError("INVALID_DEVICE_ID").param("deviceId");
        }
        checkOtp(user.otp, code);
        user.otp = null;
        device.deviceToken = UUID.randomUUID().toString();
        Map<String, String> out = new HashMap<>();
        out.put("sessionId", openSession(user, deviceId).id);
        out.put("deviceToken", device.deviceToken);
        return out;
    }

    // ================================ profile ================================

    Object profile(StubServer.Req r) {
        String sub = r.size() > 1 ? String.join("/", r.seg.subList(1, r.size())) : "";
        switch (sub) {
            case "registration/start":
                return registrationStart(r);
            case "registration/verify-otp":
                checkOtp(registrations.get(r.required("msisdn")), r.required("otp"));
                registrations.get(r.required("msisdn")).verified = true;
                return null;
            case "registration/confirm":
                return registrationConfirm(r);
            default:
                break;
        }
        Model.User user = user(r);
        switch (sub) {
            case "":
                if (r.post()) {
                    editProfile(user, r);
                    return null;
                }
                user.passwordExist = user.password != null;
                return user;
            case "email": {
                Map<String, Object> out = new HashMap<>();
                if (user.emailRegistration != null) {
                    out.put("email", user.emailRegistration.email);
                    out.put("confirmed", false);
                } else {
                    out.put("email", user.contactEmail);
                    out.put("confirmed", user.contactEmail != null && user.emailConfirmed);
                }
                return out;
            }
            case "email/registration/start": {
                String email = r.required("email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw ApiError.invalid("email");
                }
                Model.EmailRegistration reg = new Model.EmailRegistration();
                reg.token = UUID.randomUUID().toString();
                reg.email = email;
                reg.otp = sendOtp(email, null);
                user.emailRegistration = reg;
                Map<String, String> out = new HashMap<>();
                out.put("registrationToken", reg.token);
                return out;
            }
            case "email/registration/confirm": {
                String token = r.required("registrationToken");
                Model.EmailRegistration reg = user.emailRegistration;
                if (reg == null || !reg.token.equals(token)) {
                    throw ApiError.invalid("registrationToken");
                }
                checkOtp(reg.otp, r.required("otp"));
                user.contactEmail = reg.email;
                user.emailConfirmed = true;
                user.emailRegistration = null;
                return null;
            }
            case "notification-status":
                if (r.post()) {
                    user.notifyByEmail = Boolean.parseBoolean(r.required("email"));
                    return null;
                } else {
                    Map<String, Boolean> out = new HashMap<>();
                    out.put("email", user.notifyByEmail);
                    return out;
                }
            case "delete": {
                String password = r.param("password");
                if (user.password != null && password != null && !user.password.equals(password)) {
                    throw new ApiError("INVALID_PASSWORD");
                }
                deleteUser(user);
                return null;
            }
            case "password": {
                String password = r.required("password");
                if (password.length() < 4 || password.length() > 20) {
                    throw new ApiError("WEAK_PASSWORD");
                }
                user.password = password;
                return null;
            }
            case "device/trusted": {
                Model.Device device = user.devices.get(sessions.get(r.sessionId).deviceId);
                if (device == null) {
                    throw new ApiError("DEVICE_NOT_FOUND");
                }
                device.trusted = true;
                return null;
            }
            default:
                throw new ApiError("NOT_FOUND");
        }
    }

    private Object registrationStart(StubServer.Req r) {
        String msisdn = r.required("msisdn");
        if (!msisdn.matches("\\+?\\d{10,15}")) {
            throw ApiError.invalid("msisdn");
        }
        if (users.containsKey(msisdn)) {
            throw new ApiError("ALREADY_REGISTERED");
        }
        registrations.put(msisdn, sendOtp(msisdn, null));
        return null;
    }

    private Object registrationConfirm(StubServer.Req r) {
        String msisdn = r.required("msisdn");
        Model.Otp otp = registrations.get(msisdn);
        checkOtp(otp, r.required("otp"));
        if (!otp.verified) {
            throw new ApiError("INVALID_REQUEST");
        }
        if (users.containsKey(msisdn)) {
            throw new ApiError("ALREADY_REGISTERED");
        }
        registrations.remove(msisdn);
        Model.User user = new Model.User();
        user.msisdn = msisdn;
        String password = r.param("password");
        user.password = password == null || password.isEmpty() ? null : password;
        users.put(msisdn, user);
        Model.Device device = newDevice(user);
        device.deviceToken = UUID.randomUUID().toString();
        device.trusted = true;
        Map<String, String> out = new HashMap<>();
        out.put("sessionId", openSession(user, device.deviceId).id);
        out.put("deviceId", device.deviceId);
        out.put("deviceToken", device.deviceToken);
        StubServer.log("registered " + msisdn);
        return out;
    }

    private void editProfile(Model.User user, StubServer.Req r) {
        if (r.form.isEmpty()) {
            // nothing sent: the contact email is removed
            user.contactEmail = null;
            user.emailConfirmed = false;
            user.emailRegistration = null;
            return;
        }
        if (r.form.containsKey("firstName")) user.firstName = r.form.get("firstName");
        if (r.form.containsKey("lastName")) user.lastName = r.form.get("lastName");
        if (r.form.containsKey("middleName")) user.middleName = r.form.get("middleName");
        if (r.form.containsKey("birthDate")) user.birthDate = r.form.get("birthDate");
        if (r.form.containsKey("sex")) user.sex = r.form.get("sex");
        if (r.form.containsKey("contactEmail")) {
            String email = r.form.get("contactEmail");
            if (!email.equals(user.contactEmail)) {
                user.contactEmail = email.isEmpty() ? null : email;
                user.emailConfirmed = false;
            }
        }
    }

    private void deleteUser(Model.User user) {
        users.remove(user.msisdn);
        for (Iterator<Model.Session> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().user == user) {
                it.remove();
            }
        }
        server.cards.removeAll(user);
        server.payments.removeAll(user);
        StubServer.log("profile deleted " + user.msisdn);
    }

    // ================================ addresses ================================

    Object address(StubServer.Req r) {
        Model.User user = user(r);
        if (r.size() == 1 && !r.post()) {
            return user.addresses;
        }
        if (r.size() == 2 && "create".equals(r.seg(1)) && r.post()) {
            Model.Address address = new Model.Address();
            address.id = String.valueOf(++addressSeq);
            fill(address, r.query);
            user.addresses.add(address);
            return address;
        }
        if (r.size() == 3 && r.post()) {
            Model.Address address = findAddress(user, r.seg(1));
            switch (r.seg(2)) {
                case "update":
                    fill(address, r.query);
                    return null;
                case "delete":
                    user.addresses.remove(address);
                    server.cards.addressDeleted(user, address.id);
                    return null;
                default:
                    break;
            }
        }
        throw new ApiError("NOT_FOUND");
    }

    Model.Address findAddress(Model.User user, String id) {
        for (Model.Address a : user.addresses) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new ApiError("ADDRESS_NOT_FOUND");
    }

    private static void fill(Model.Address a, Map<String, String> q) {
        for (String field : ADDRESS_FIELDS) {
            if (!q.containsKey(field)) {
                continue;
            }
            String v = q.get(field);
            switch (field) {
                case "title": a.title = v; break;
                case "country": a.country = v; break;
                case "countrySubdivision": a.countrySubdivision = v; break;
                case "city": a.city = v; break;
                case "streetAddress": a.streetAddress = v; break;
                case "postalCode": a.postalCode = v; break;
                case "name": a.name = v; break;
                default: a.phone = v; break;
            }
        }
    }
}
