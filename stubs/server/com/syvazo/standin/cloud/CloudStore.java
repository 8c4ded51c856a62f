/* Stand-in for the vendor cloud (a server that commands other machines; no registry serves it):
 * the cloud's state and the answer to each REST call. It keeps what the app sends (accounts,
 * hosts with their settings, events, contacts, accessories, and a generic document per call for
 * the rest) and answers from it. It also plays the alarm host: a host command is applied to the
 * host's state, and its ack and result go out over the host's WebSocket sessions (CloudStandIn). */
package com.syvazo.standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class CloudStore {

    /** Status codes of the replies (Status 1 is success). */
    static final int OK = 1;
    static final int NEED_LOGIN = -12;
    static final int NO_SUCH_USER = -10;
    static final int WRONG_PASSWORD = -11;
    static final int NO_SUCH_DEVICE = -25;
    static final int BAD_REQUEST = -1;

    /** A reply before encoding: Status, ErrorMessage and the Result value (or null). */
    static class Reply {
        final int status;
        final String error;
        final JsonElement result;

        Reply(int status, String error, JsonElement result) {
            this.status = status;
            this.error = error;
            this.result = result;
        }
    }

    /** A message the host sends to the app's sockets of one host. */
    interface HostLink {
        void send(String devicetoken, JsonObject message);

        /** True when no app socket of the host is open. */
        boolean isEmpty(String devicetoken);
    }

    static class Account {
        String uid;
        String password;
        String mail = "";
        String phone = "";
        String photo = "";
        final List<String> devices = new ArrayList<>();
    }

    static class Host {
        String deviceid;
        String devicetoken;
        String name;
        final Map<String, Integer> permissions = new LinkedHashMap<>();
        int armstate = 2;
        boolean sosalarm;
        final JsonObject settings = new JsonObject();
        final List<JsonObject> events = new ArrayList<>();
        final List<JsonObject> contacts = new ArrayList<>();
        final List<JsonObject> plugins = new ArrayList<>();
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Host> hosts = new LinkedHashMap<>();
    /** Generic store: the last document each call sent, per call path and device (or account). */
    private final Map<String, JsonObject> documents = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
    private HostLink link;

    void setHostLink(HostLink link) {
        this.link = link;
    }

    /** Creates an account, as the cloud's own registration would. */
    public synchronized void addAccount(String uid, String password) {
        Account account = new Account();
        account.uid = uid;
        account.password = password;
        accounts.put(uid, account);
    }

    /** Registers an alarm host and binds it to an account with the given permission (30 admin). */
    public synchronized String addHost(String uid, String deviceid, String name, int permission) {
        Host host = hosts.get(deviceid);
        if (host == null) {
            host = new Host();
            host.deviceid = deviceid;
            host.devicetoken = "dt" + ids.incrementAndGet();
            host.name = name;
            host.settings.addProperty("entrydelay", 0);
            host.settings.addProperty("exitdelay", 0);
            host.settings.addProperty("sirentime", 180);
            host.settings.addProperty("timezone", "");
            hosts.put(deviceid, host);
        }
        host.permissions.put(uid, permission);
        Account account = accounts.get(uid);
        if (!account.devices.contains(deviceid)) {
            account.devices.add(deviceid);
        }
        return host.devicetoken;
    }

    /** The host's arm state as the host holds it: 0 armed, 1 home armed, 2 disarmed. */
    public synchronized int armState(String deviceid) {
        return hosts.get(deviceid).armstate;
    }

    /** The account a socket authenticates as (user token), when it may reach the host. */
    synchronized boolean mayConnect(String userToken, String devicetoken) {
        Account account = accounts.get(tokens.get(userToken));
        Host host = hostByToken(devicetoken);
        return account != null && host != null && host.permissions.containsKey(account.uid);
    }

    /** Answers one REST call. json is the decoded "json" field (or null), token the user token. */
    synchronized Reply handle(String path, JsonObject json, String token) {
        if (json == null) {
            json = new JsonObject();
        }
        json.remove("gmtime");
        String call = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
        switch (call) {
            case "user/login":
                return login(str(json, "uid"), str(json, "password"));
            case "user/register/auto":
                return register();
            case "user/password/forget":
                return forgetPassword(str(json, "uid"));
            case "app/log":
            case "app/log/upload":
            case "app/feedback":
                keep(call, "app", json);
                return ok(null);
            case "app/update":
            case "app/ads":
            case "app/plugin":
                return ok(documents.get(call + "|app"));
            default:
                break;
        }
        Account account = accounts.get(tokens.get(token));
        if (account == null) {
            return new Reply(NEED_LOGIN, "need login", null);
        }
        switch (call) {
            case "user/data":
                return ok(loginResult(account, token));
            case "user/logout":
                tokens.remove(token);
                return ok(null);
            case "user/uid-password":
                return setUidPassword(account, token, str(json, "uid"), str(json, "password"));
            case "user/password":
                if (!account.password.equals(str(json, "oldpassword"))) {
                    return new Reply(WRONG_PASSWORD, "password error", null);
                }
                account.password = str(json, "password");
                return ok(null);
            case "user/uid":
                return setUidPassword(account, token, str(json, "uid"), account.password);
            case "user/email/bind":
                account.mail = str(json, "mail");
                return ok(null);
            case "user/email/unbind":
                account.mail = "";
                return ok(null);
            case "user/photo":
                account.photo = str(json, "photo");
                return ok(null);
            case "device/cmd":
                return command(account, json);
            case "device/add":
                return addShared(account, str(json, "sharecode"));
            default:
                break;
        }
        String deviceid = str(json, "deviceid");
        Host host = hosts.get(deviceid);
        if (host == null || !host.permissions.containsKey(account.uid)) {
            // calls about the account that name no host go to the generic store
            if (deviceid.isEmpty()) {
                return generic(call, account.uid, json);
            }
            return new Reply(NO_SUCH_DEVICE, "device not found", null);
        }
        switch (call) {
            case "device/token":
                JsonObject token1 = new JsonObject();
                token1.addProperty("token", host.devicetoken);
                return ok(token1);
            case "device/multidata":
                return ok(multiData(account, host, num(json, "pinglimit", 10), num(json, "eventlimit", 20)));
            case "device/homepage":
            case "device/eventlist":
                return ok(multiData(account, host, 10, 20));
            case "device/events":
                return ok(events(host, num(json, "limit", 20), json.has("timestamp") ? json.get("timestamp").getAsLong() : 0));
            case "device/name":
                host.name = str(json, "name");
                return ok(null);
            case "device/delete":
                host.permissions.remove(account.uid);
                account.devices.remove(host.deviceid);
                return ok(null);
            case "device/share":
                return share(host, num(json, "newuserpermission", 20));
            case "device/contacts/v2":
                return ok(contacts(host));
            case "device/contacts/v2/manual/add":
            case "device/contacts/add":
                return addContacts(host, str(json, "contacts"));
            case "device/contacts/v2/manual":
            case "device/contacts/edit":
                return editContact(host, json);
            case "device/contacts/delete":
                removeContact(host, str(json, "contactid"));
                return ok(null);
            case "device/timezone":
                JsonObject zone = new JsonObject();
                zone.addProperty("timezone", host.settings.get("timezone").getAsString());
                zone.addProperty("deviceid", host.deviceid);
                return ok(zone);
            case "device/siren-time":
                return ok(timePicker(host, "sirentime", new int[]{60, 120, 180, 240, 300}));
            case "device/exit-delay":
                return ok(timePicker(host, "exitdelay", new int[]{0, 30, 60, 90, 120}));
            case "device/entry-delay":
                JsonObject entry = timePicker(host, "entrydelay", new int[]{0, 30, 60, 90, 120});
                entry.add("plugins", pluginList(host, "entrydelayenable"));
                entry.add("newaskplugin", new JsonArray());
                entry.add("thirdpartyplugins", new JsonArray());
                return ok(entry);
            case "device/homearm":
                JsonObject homearm = new JsonObject();
                homearm.add("homearmsetting", pluginList(host, "homearmenable"));
                homearm.add("newaskplugin", new JsonArray());
                homearm.add("thirdpartyhomearmsetting", new JsonArray());
                return ok(homearm);
            case "device/plugins/v2":
            case "device/plugins/v3":
            case "device/plugins/v4":
            case "device/plugins/doorsensor":
            case "device/plugins/heartbit":
                JsonObject plugins = new JsonObject();
                plugins.add("datas", pluginList(host, null));
                plugins.add("smartplug", new JsonArray());
                JsonObject info = new JsonObject();
                info.addProperty("smartplugid", "");
                plugins.add("plugininfo", info);
                plugins.add("newaskdatas", new JsonArray());
                return ok(plugins);
            case "device/sos/status":
                JsonObject sos = new JsonObject();
                sos.addProperty("sosalarm", host.sosalarm);
                sos.addProperty("sostype", "");
                sos.addProperty("time", System.currentTimeMillis() * 1000000L);
                sos.addProperty("intimidationmessage", "");
                sos.addProperty("uid", account.uid);
                sos.addProperty("photo", account.photo);
                sos.addProperty("pluginid", "");
                sos.addProperty("pluginname", "");
                sos.addProperty("isdevice", true);
                sos.addProperty("category", "");
                sos.addProperty("subcategory", "");
                return ok(sos);
            case "device/readytoarm":
                JsonObject ready = new JsonObject();
                ready.addProperty("count", 0);
                ready.addProperty("enable", bool(host.settings, "readytoarm"));
                ready.addProperty("url", "");
                return ok(ready);
            case "device/play-sound":
                JsonElement sound = host.settings.get("SET_PLAYSOUND");
                return ok(new JsonPrimitive(String.valueOf(sound != null && bool(sound.getAsJsonObject(), "enable"))));
            case "device/status":
                JsonObject status = new JsonObject();
                status.addProperty("armstatus", host.armstate);
                status.addProperty("sos", host.sosalarm);
                status.addProperty("online", !link.isEmpty(host.devicetoken));
                return ok(status);
            default:
                return generic(call, host.deviceid, json);
        }
    }

    /**
     * Any other call: one that sends more than the device id is kept (the last values per field);
     * one that sends only the device id is answered with what was kept for it, if anything.
     */
    private Reply generic(String call, String owner, JsonObject json) {
        JsonObject fields = json.deepCopy();
        fields.remove("deviceid");
        if (fields.size() > 0) {
            keep(call, owner, fields);
            return ok(null);
        }
        return ok(documents.get(call + "|" + owner));
    }

    private Reply login(String uid, String password) {
        Account account = findAccount(uid);
        if (account == null) {
            return new Reply(NO_SUCH_USER, "user not found", null);
        }
        if (!account.password.equals(password)) {
            return new Reply(WRONG_PASSWORD, "password error", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.uid);
        return ok(loginResult(account, token));
    }

    private Account findAccount(String name) {
        for (Account account : accounts.values()) {
            // the phone login sends "<zone> <number>"
            if (account.uid.equals(name) || (!account.mail.isEmpty() && account.mail.equals(name))
                    || (!account.phone.isEmpty() && account.phone.equals(name))) {
                return account;
            }
        }
        return null;
    }

    private Reply register() {
        Account account = new Account();
        account.uid = "u" + ids.incrementAndGet();
        account.password = Long.toHexString(ids.incrementAndGet());
        accounts.put(account.uid, account);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.uid);
        JsonObject result = new JsonObject();
        result.addProperty("password", account.password);
        result.addProperty("token", token);
        return ok(result);
    }

    private Reply setUidPassword(Account account, String token, String uid, String password) {
        if (!uid.equals(account.uid)) {
            if (accounts.containsKey(uid)) {
                return new Reply(BAD_REQUEST, "uid in use", null);
            }
            accounts.remove(account.uid);
            for (Host host : hosts.values()) {
                Integer permission = host.permissions.remove(account.uid);
                if (permission != null) {
                    host.permissions.put(uid, permission);
                }
            }
            account.uid = uid;
            accounts.put(uid, account);
            tokens.put(token, uid);
        }
        account.password = password;
        JsonObject result = new JsonObject();
        result.addProperty("uid", uid);
        result.addProperty("token", token);
        return ok(result);
    }

    private Reply forgetPassword(String uid) {
        Account account = findAccount(uid);
        if (account == null) {
            return new Reply(NO_SUCH_USER, "user not found", null);
        }
        JsonObject result = new JsonObject();
        result.addProperty("key", account.phone.isEmpty() ? "" : "k" + ids.incrementAndGet());
        result.addProperty("phone", account.phone);
        return ok(result);
    }

    private JsonObject loginResult(Account account, String token) {
        JsonObject result = new JsonObject();
        result.addProperty("uid", account.uid);
        result.addProperty("token", token);
        result.addProperty("mail", account.mail);
        result.addProperty("phone", account.phone);
        result.addProperty("photo", account.photo);
        result.addProperty("isbind", !account.mail.isEmpty() || !account.phone.isEmpty());
        JsonArray devices = new JsonArray();
        for (String deviceid : account.devices) {
            Host host = hosts.get(deviceid);
            JsonObject device = new JsonObject();
            device.addProperty("deviceid", deviceid);
            device.addProperty("name", host.name);
            device.addProperty("permission", host.permissions.get(account.uid));
            device.addProperty("time", System.currentTimeMillis());
            devices.add(device);
        }
        result.add("device", devices);
        return result;
    }

    private JsonObject multiData(Account account, Host host, int pinglimit, int eventlimit) {
        JsonObject result = new JsonObject();
        result.addProperty("devicetoken", host.devicetoken);
        result.addProperty("permission", host.permissions.get(account.uid));
        result.addProperty("armstate", host.armstate);
        result.addProperty("sosalarm", host.sosalarm);
        result.addProperty("knock_over_to_sos", bool(host.settings, "knock_over_to_sos"));
        result.addProperty("hasdevicetextset", host.settings.has("device_text"));
        result.addProperty("hashomearmset", host.settings.has("homearm"));
        result.addProperty("hassostextset", host.settings.has("sos_text"));
        result.addProperty("updatemode", false);
        result.addProperty("ischarge", true);
        result.addProperty("batterylevel", 100);
        result.addProperty("nettype", 0);
        result.addProperty("sim", 0);
        result.addProperty("simstatus", false);
        result.addProperty("ipaddr", "127.0.0.1");
        result.addProperty("ssid", "");
        result.addProperty("timezone", host.settings.get("timezone").getAsString());
        for (String count : new String[]{"security_accessories", "doorwin", "doorbell", "ipc_camera",
                "smart_plug", "wireless_siren", "rc_keypad", "third_party_accessory"}) {
            result.addProperty(count, 0);
        }
        result.addProperty("security_accessories", host.plugins.size());
        JsonObject advanced = new JsonObject();
        advanced.addProperty("entrydelay", host.settings.get("entrydelay").getAsInt());
        advanced.addProperty("exitdelay", host.settings.get("exitdelay").getAsInt());
        advanced.addProperty("currenthardwareversion", "1.0/1.0");
        result.add("advanced_setting", advanced);
        JsonObject members = new JsonObject();
        JsonArray memberInfo = new JsonArray();
        for (String uid : host.permissions.keySet()) {
            JsonObject member = new JsonObject();
            member.addProperty("name", uid);
            member.addProperty("photo", accounts.get(uid).photo);
            memberInfo.add(member);
        }
        members.addProperty("member_total", memberInfo.size());
        members.add("member_info", memberInfo);
        result.add("member_setting", members);
        JsonObject tuya = new JsonObject();
        for (String key : new String[]{"username", "passwd", "countrycode", "uid"}) {
            tuya.addProperty(key, "");
        }
        result.add("tuya", tuya);
        result.add("smartplugdata", new JsonArray());
        JsonArray ping = new JsonArray();
        for (int i = 0; i < Math.min(pinglimit, 1); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("pingtime", System.currentTimeMillis() * 1000000L);
            p.addProperty("pingduration", 1000000L);
            ping.add(p);
        }
        result.add("ping", ping);
        result.add("eventlist", events(host, eventlimit, 0));
        return result;
    }

    private JsonObject timePicker(Host host, String key, int[] options) {
        JsonObject picker = new JsonObject();
        picker.addProperty("time", host.settings.get(key).getAsInt());
        JsonArray list = new JsonArray();
        for (int option : options) {
            list.add(option);
        }
        picker.add("options", list);
        picker.addProperty("exitdelaysound", bool(host.settings, "exitdelaysound"));
        return picker;
    }

    /** The host's accessories; flag (when set) is the per-accessory switch a settings screen reads. */
    private JsonArray pluginList(Host host, String flag) {
        JsonArray list = new JsonArray();
        for (JsonObject plugin : host.plugins) {
            JsonObject copy = plugin.deepCopy();
            if (flag != null) {
                copy.addProperty(flag, true);
            }
            list.add(copy);
        }
        return list;
    }

    /** The newest events first, at most limit, older than timestamp when it is set. */
    private JsonArray events(Host host, int limit, long timestamp) {
        JsonArray list = new JsonArray();
        for (int i = host.events.size() - 1; i >= 0 && list.size() < limit; i--) {
            JsonObject event = host.events.get(i);
            if (timestamp <= 0 || event.get("time").getAsLong() < timestamp) {
                list.add(event.deepCopy());
            }
        }
        return list;
    }

    private Reply share(Host host, int permission) {
        String code = "s" + Long.toHexString(ids.incrementAndGet());
        JsonObject share = new JsonObject();
        share.addProperty("deviceid", host.deviceid);
        share.addProperty("permission", permission);
        documents.put("share|" + code, share);
        return ok(new JsonPrimitive(code));
    }

    private Reply addShared(Account account, String code) {
        JsonObject share = documents.remove("share|" + code);
        if (share == null) {
            return new Reply(-26, "qr expired", null);
        }
        Host host = hosts.get(share.get("deviceid").getAsString());
        host.permissions.put(account.uid, share.get("permission").getAsInt());
        if (!account.devices.contains(host.deviceid)) {
            account.devices.add(host.deviceid);
        }
        JsonObject result = new JsonObject();
        result.addProperty("uid", "");
        result.addProperty("password", "");
        result.addProperty("deviceid", host.deviceid);
        result.addProperty("devicename", host.name);
        return ok(result);
    }

    private JsonObject contacts(Host host) {
        JsonObject result = new JsonObject();
        JsonArray deviceContacts = new JsonArray();
        for (JsonObject contact : host.contacts) {
            deviceContacts.add(contact.deepCopy());
        }
        JsonArray userContacts = new JsonArray();
        for (Map.Entry<String, Integer> member : host.permissions.entrySet()) {
            JsonObject contact = new JsonObject();
            contact.addProperty("uid", member.getKey());
            contact.addProperty("name", member.getKey());
            contact.addProperty("phone", accounts.get(member.getKey()).phone);
            contact.addProperty("permission", member.getValue());
            userContacts.add(contact);
        }
        result.add("devicecontacts", deviceContacts);
        result.add("usercontacts", userContacts);
        return result;
    }

    private Reply addContacts(Host host, String contacts) {
        JsonElement parsed;
        try {
            parsed = com.google.gson.JsonParser.parseString(contacts);
        } catch (RuntimeException e) {
            return new Reply(BAD_REQUEST, "bad contacts", null);
        }
        JsonArray list = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        if (parsed.isJsonObject()) {
            list.add(parsed);
        }
        for (JsonElement element : list) {
            JsonObject contact = element.getAsJsonObject().deepCopy();
            contact.addProperty("contactid", "c" + ids.incrementAndGet());
            contact.addProperty("time", System.currentTimeMillis());
            host.contacts.add(contact);
        }
        return ok(null);
    }

    private Reply editContact(Host host, JsonObject json) {
        for (JsonObject contact : host.contacts) {
            if (contact.get("contactid").getAsString().equals(str(json, "contactid"))) {
                for (Map.Entry<String, JsonElement> field : json.entrySet()) {
                    if (!"deviceid".equals(field.getKey())) {
                        contact.add(field.getKey(), field.getValue());
                    }
                }
                return ok(null);
            }
        }
        return new Reply(BAD_REQUEST, "no such contact", null);
    }

    private void removeContact(Host host, String contactid) {
        for (int i = 0; i < host.contacts.size(); i++) {
            if (host.contacts.get(i).get("contactid").getAsString().equals(contactid)) {
                host.contacts.remove(i);
                return;
            }
        }
    }

    /**
     * A host command: the cloud takes it (REST reply), the host acknowledges it, applies it to its
     * state and reports the result and the new event row, all over the host's sockets.
     */
    private Reply command(Account account, JsonObject json) {
        Host host = hostByToken(str(json, "devtoken"));
        if (host == null || !host.permissions.containsKey(account.uid)) {
            return new Reply(NO_SUCH_DEVICE, "device not found", null);
        }
        final String cmd = str(json, "cmd");
        final String messageid = str(json, "messageid");
        JsonElement result = apply(host, cmd, json);
        long now = System.currentTimeMillis() * 1000000L;

        JsonObject event = new JsonObject();
        event.addProperty("messageid", messageid);
        event.addProperty("cmdname", cmd);
        event.addProperty("type", "Action");
        event.addProperty("time", now);
        event.addProperty("duration", -1);
        event.addProperty("result", 1);
        event.addProperty("user", account.uid);
        event.addProperty("photo", account.photo);
        event.addProperty("category", 0);
        event.addProperty("subcategory", "");
        event.addProperty("pluginid", str(json, "pluginid"));
        JsonObject data = new JsonObject();
        data.addProperty("powerstatus", false);
        data.addProperty("uid", "");
        data.addProperty("oldpermission", -1);
        data.addProperty("newpermission", -1);
        event.add("data", data);
        host.events.add(event);

        if (link != null) {
            link.send(host.devicetoken, socketMessage("/device/cmdack", cmd, messageid, null));
            JsonObject done = new JsonObject();
            done.addProperty("gmtime", now);
            if (result != null) {
                done.add("data", result);
            }
            link.send(host.devicetoken, socketMessage("/device/result", cmd, messageid, done));
            link.send(host.devicetoken, socketMessage("/device/revice", cmd, messageid, event));
        }
        return ok(null);
    }

    /** The host's part: applies a command to the host's state; returns what the result carries. */
    private JsonElement apply(Host host, String cmd, JsonObject json) {
        switch (cmd) {
            case "TASK_ARM":
                host.armstate = 0;
                return null;
            case "TASK_HOMEARM":
                host.armstate = 1;
                return null;
            case "TASK_DISARM":
                host.armstate = 2;
                host.sosalarm = false;
                return null;
            case "TASK_SOS":
                host.sosalarm = true;
                return null;
            case "SET_ENTRYDELAY":
            case "SET_EXITDELAY":
            case "SET_SIRENTIME":
                String key = "SET_ENTRYDELAY".equals(cmd) ? "entrydelay" : "SET_EXITDELAY".equals(cmd) ? "exitdelay" : "sirentime";
                host.settings.add(key, json.get("time"));
                if (json.has("exitdelaysound")) {
                    host.settings.add("exitdelaysound", json.get("exitdelaysound"));
                }
                return new JsonPrimitive(String.valueOf(json.get("time")));
            case "SET_DEVICE_TIMEZONE":
                host.settings.add("timezone", json.get("timezone"));
                return null;
            case "SET_DEVICE_TEXT":
            case "SET_SOSTEXT":
                host.settings.add("SET_DEVICE_TEXT".equals(cmd) ? "device_text" : "sos_text",
                        json.has("device_text") ? json.get("device_text") : json.get("sos_text"));
                return null;
            case "SET_READYTOARM":
            case "SET_KNOCKOVER_TO_SOS":
                host.settings.add("SET_READYTOARM".equals(cmd) ? "readytoarm" : "knock_over_to_sos", json.get("enable"));
                return new JsonPrimitive(String.valueOf(json.get("enable")));
            case "DELETE_PLUGIN":
                for (int i = 0; i < host.plugins.size(); i++) {
                    if (host.plugins.get(i).get("id").getAsString().equals(str(json, "pluginid"))) {
                        host.plugins.remove(i);
                        break;
                    }
                }
                return null;
            case "SET_WIRELESS_SIREN_ADVANCED_SETTING":
                for (JsonObject existing : host.plugins) {
                    if (existing.get("id").getAsString().equals(str(json, "pluginid"))) {
                        existing.addProperty("siren_setting", str(json, "siren_setting"));
                    }
                }
                return null;
            case "SET_PLUGINDATA":
                for (JsonObject existing : host.plugins) {
                    if (existing.get("id").getAsString().equals(str(json, "pluginid"))) {
                        existing.addProperty("name", str(json, "plugin_item_name"));
                    }
                }
                return null;
            case "ADD_PLUGIN":
                JsonObject plugin = new JsonObject();
                plugin.addProperty("id", str(json, "pluginid"));
                plugin.addProperty("name", str(json, "pluginname"));
                plugin.addProperty("subcategory", str(json, "subcategory"));
                plugin.addProperty("enable", true);
                plugin.addProperty("siren_setting", str(json, "siren_setting"));
                plugin.addProperty("ipcdata", str(json, "ipcdata"));
                plugin.addProperty("plugin_item_sub_category", str(json, "subcategory"));
                plugin.addProperty("plugin_item_decode_id", str(json, "decodeid"));
                host.plugins.add(plugin);
                return null;
            default:
                // any other setting: kept under its command name
                JsonObject kept = json.deepCopy();
                for (String field : new String[]{"userid", "devtoken", "messageid", "cmd"}) {
                    kept.remove(field);
                }
                host.settings.add(cmd, kept);
                return null;
        }
    }

    private static JsonObject socketMessage(String action, String cmd, String messageid, JsonObject result) {
        JsonObject message = new JsonObject();
        message.addProperty("Action", action);
        message.addProperty("Cmd", cmd);
        message.addProperty("Status", OK);
        message.addProperty("MessageId", messageid);
        // the encoded Result is written by CloudStandIn
        message.add("Result", result == null ? JsonNull.INSTANCE : result);
        return message;
    }

    private Host hostByToken(String devicetoken) {
        for (Host host : hosts.values()) {
            if (host.devicetoken.equals(devicetoken)) {
                return host;
            }
        }
        return null;
    }

    private void keep(String call, String owner, JsonObject json) {
        JsonObject doc = documents.get(call + "|" + owner);
        if (doc == null) {
            doc = new JsonObject();
            documents.put(call + "|" + owner, doc);
        }
        for (Map.Entry<String, JsonElement> field : json.entrySet()) {
            doc.add(field.getKey(), field.getValue());
        }
    }

    private static Reply ok(JsonElement result) {
        return new Reply(OK, "", result);
    }

    private static String str(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static int num(JsonObject json, String key, int fallback) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    private static boolean bool(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }
}
