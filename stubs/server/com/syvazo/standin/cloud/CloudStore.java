/* Stand-in for the vendor cloud (a server that commands other machines; no registry serves it):
 * the cloud's state and the answer to each REST call. It keeps what the app sends (accounts,
 * hosts with their settings, events, contacts, accessories, and a generic document per call for
 * the rest) and answers from it. It also plays the alarm host: a host command is applied to the
 * host's state, and its ack and result go out over the host's WebSocket sessions (CloudStandIn).
 * The app update and plug-in bundle it offers are those the operator published. */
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
    static final int DEVICE_OFFLINE = -24;
    static final int BAD_REQUEST = -1;
    static final int UID_TAKEN = -22;
    static final int WRONG_CODE = -52;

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
        /** A phone bind in progress: the number, and the key prefix + the code "sent" to it. */
        String pendingPhone = "";
        String pendingKey = "";
        /** A password reset in progress: the key prefix + the code texted to the account's phone. */
        String resetKey = "";
        String photo = "";
        final List<String> devices = new ArrayList<>();
        /** The member's notification flags (push, sms, call and their kinds) per host, as an admin last set them. */
        final Map<String, JsonObject> flags = new HashMap<>();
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
        /** The host's cameras, by id: what the app sent when adding or renaming them. */
        final Map<String, JsonObject> cameras = new LinkedHashMap<>();
        /** True while the host has no link to the cloud: its data calls answer DEVICE_OFFLINE. */
        boolean offline;
        /** The host's firmware ("main/sub" version) and whether it is updating it. */
        String firmware = "1.0/1.0";
        boolean updatemode;
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Host> hosts = new LinkedHashMap<>();
    /** Generic store: the last document each call sent, per call path and device (or account). */
    private final Map<String, JsonObject> documents = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
    /** Share codes count from 1 in each store, so a run hands out the same codes each time. */
    private final AtomicLong shareIds = new AtomicLong();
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
            defaultSettings(host);
            hosts.put(deviceid, host);
        }
        host.permissions.put(uid, permission);
        Account account = accounts.get(uid);
        if (!account.devices.contains(deviceid)) {
            account.devices.add(deviceid);
        }
        return host.devicetoken;
    }

    /** The settings a new (or reset) host starts with. */
    private static void defaultSettings(Host host) {
        host.settings.addProperty("entrydelay", 0);
        host.settings.addProperty("exitdelay", 0);
        host.settings.addProperty("sirentime", 180);
        host.settings.addProperty("timezone", "");
    }

    /** An accessory the host has learnt (as ADD_PLUGIN would store it). */
    public synchronized void addPlugin(String deviceid, String id, String name, String subcategory) {
        JsonObject plugin = new JsonObject();
        plugin.addProperty("id", id);
        plugin.addProperty("name", name);
        plugin.addProperty("subcategory", subcategory);
        plugin.addProperty("enable", true);
        hosts.get(deviceid).plugins.add(plugin);
    }

    /** An accessory the host has learnt under a main category (1 remotes and keypads, 20 other makes...). */
    public synchronized void addPlugin(String deviceid, String id, String name, String subcategory, int category) {
        addPlugin(deviceid, id, name, subcategory);
        List<JsonObject> plugins = hosts.get(deviceid).plugins;
        plugins.get(plugins.size() - 1).addProperty("category", category);
        plugins.get(plugins.size() - 1).addProperty("plugin_item_sub_category", subcategory);
    }

    /** The accessories of one main category; those learnt with no category are listed under every one. */
    private JsonArray inCategory(Host host, int category) {
        JsonArray list = new JsonArray();
        for (JsonObject plugin : host.plugins) {
            if (!plugin.has("category") || plugin.get("category").getAsInt() == category) {
                list.add(plugin.deepCopy());
            }
        }
        return list;
    }

    /** A wireless siren the host has learnt, with the setting it was added with (as ADD_PLUGIN stores it). */
    public synchronized void addSiren(String deviceid, String id, String name, String sirenSetting) {
        addPlugin(deviceid, id, name, "14");
        List<JsonObject> plugins = hosts.get(deviceid).plugins;
        plugins.get(plugins.size() - 1).addProperty("siren_setting", sirenSetting);
    }

    /** The host's accessories as it holds them: id and name of each, in order. */
    public synchronized Map<String, String> plugins(String deviceid) {
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject plugin : hosts.get(deviceid).plugins) {
            names.put(plugin.get("id").getAsString(), str(plugin, "name"));
        }
        return names;
    }

    /** The host's arm state as the host holds it: 0 armed, 1 home armed, 2 disarmed. */
    public synchronized int armState(String deviceid) {
        return hosts.get(deviceid).armstate;
    }

    /**
     * A host set up through its access point has a network and connects: it is known by its token
     * and bound to no account until the app that set it up checks it (device/wifi/check).
     */
    public synchronized void hostOnline(String deviceid, String devicetoken, String password) {
        Host host = hosts.get(deviceid);
        if (host == null) {
            host = new Host();
            host.deviceid = deviceid;
            host.name = "";
            defaultSettings(host);
            hosts.put(deviceid, host);
        }
        host.devicetoken = devicetoken;
        if (!password.isEmpty()) {
            host.settings.addProperty("password", password);
        }
    }

    /** The host loses (true) or gets back (false) its link to the cloud. */
    public synchronized void setHostOffline(String deviceid, boolean offline) {
        hosts.get(deviceid).offline = offline;
    }

    /** The host runs this firmware ("main/sub" version). */
    public synchronized void setFirmware(String deviceid, String firmware) {
        hosts.get(deviceid).firmware = firmware;
    }

    /** The host starts (true) or ends (false) a firmware update. */
    public synchronized void setUpdateMode(String deviceid, boolean updatemode) {
        hosts.get(deviceid).updatemode = updatemode;
    }

    /** An app version the operator published (must: the app may not put it off); url is where it is got. */
    public synchronized void publishAppUpdate(String version, String url, boolean must) {
        JsonObject update = new JsonObject();
        update.addProperty("version", version);
        update.addProperty("url", url);
        update.addProperty("must", must ? 1 : 0);
        documents.put("app/update|app", update);
    }

    /** A plug-in bundle the operator published: a zip (holding main.jsbundle) to download from url. */
    public synchronized void publishPlugin(String version, String url) {
        JsonObject plugin = new JsonObject();
        plugin.addProperty("addonclientversion", version);
        plugin.addProperty("androidurl", url);
        documents.put("app/plugin|app", plugin);
    }

    /** A share code for a host, as its admin would make in the app (device/share). */
    public synchronized String shareCode(String deviceid, int permission) {
        return share(hosts.get(deviceid), permission).result.getAsString();
    }

    /** The hosts an account holds, in order (the list the app loads after a login). */
    public synchronized List<String> devicesOf(String uid) {
        return new ArrayList<>(accounts.get(uid).devices);
    }

    /** The host's name, as the app last set it. */
    public synchronized String hostName(String deviceid) {
        return hosts.get(deviceid).name;
    }

    /** The account that a user token belongs to, or null. */
    public synchronized String uidOf(String userToken) {
        return tokens.get(userToken);
    }

    /** The duress alarm as the host holds it after set-up in the app: on, with its password and message. */
    public synchronized void setDuress(String deviceid, String password, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("password", password);
        json.addProperty("pushliterary", message);
        setDuress(hosts.get(deviceid), json, true);
    }

    /** The duress alarm's message (what goes out when the duress password is used), or null. */
    public synchronized String duressMessage(String deviceid) {
        JsonElement message = hosts.get(deviceid).settings.get("sos_pushliterary");
        return message == null ? null : message.getAsString();
    }

    private static void setDuress(Host host, JsonObject json, boolean enable) {
        host.settings.addProperty("sos_enable", enable);
        if (json.has("password")) {
            host.settings.add("sos_password", json.get("password"));
        }
        if (json.has("pushliterary")) {
            host.settings.add("sos_pushliterary", json.get("pushliterary"));
        }
    }

    /** The host's Contact ID (CID) reporting, as SET_CONTACTID last set it (off and empty before). */
    private static JsonObject contactId(Host host) {
        JsonObject result = new JsonObject();
        JsonElement set = host.settings.get("SET_CONTACTID");
        for (String key : new String[]{"contactidcode", "countrycode", "phone"}) {
            result.addProperty(key, set == null ? "" : str(set.getAsJsonObject(), key));
        }
        result.addProperty("enable", set != null && bool(set.getAsJsonObject(), "enable"));
        return result;
    }

    /** The duress alarm (device/sos/message): on or off, whether a password is set, its message. */
    private static JsonObject duress(Host host) {
        JsonObject result = new JsonObject();
        result.addProperty("enable", bool(host.settings, "sos_enable"));
        result.addProperty("password", host.settings.has("sos_password"));
        result.addProperty("sms", host.settings.has("sos_pushliterary") ? host.settings.get("sos_pushliterary").getAsString() : "");
        return result;
    }

    /** A copy of the host's settings as the host holds them (entrydelay, sirentime, timezone...). */
    public synchronized JsonObject settings(String deviceid) {
        return hosts.get(deviceid).settings.deepCopy();
    }

    /** A copy of one accessory as the host holds it (with its entry-delay / home-arm flags). */
    public synchronized JsonObject plugin(String deviceid, String id) {
        for (JsonObject plugin : hosts.get(deviceid).plugins) {
            if (plugin.get("id").getAsString().equals(id)) {
                return plugin.deepCopy();
            }
        }
        return null;
    }

    /** Copies of the host's contacts, in the order they were added. */
    public synchronized List<JsonObject> contactsOf(String deviceid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject contact : hosts.get(deviceid).contacts) {
            list.add(contact.deepCopy());
        }
        return list;
    }

    /** The permission a share code gives to whoever adds the host with it, or null if there is no such code. */
    public synchronized Integer sharePermission(String code) {
        JsonObject share = documents.get("share|" + code);
        return share == null ? null : share.get("permission").getAsInt();
    }

    /** A member's permission on a host (30 admin, 20 user, 10 guest), or null when not a member. */
    public synchronized Integer permissionOf(String deviceid, String uid) {
        return hosts.get(deviceid).permissions.get(uid);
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
            case "user/password/forget/confirm":
                return confirmForgetPassword(str(json, "uid"), str(json, "forgetonlyidandcode"), str(json, "password"));
            case "app/log":
            case "app/log/upload":
            case "app/feedback":
                keep(call, "app", json);
                return ok(null);
            case "app/ads":
                return ok(ads);
            case "app/update":
                // the update goes as JSON text with its quotes escaped: the app takes the backslashes off
                JsonObject update = documents.get(call + "|app");
                return ok(update == null ? null : new JsonPrimitive(update.toString().replace("\"", "\\\"")));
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
                return newSession(account, token);
            case "user/delete":
                return deleteAccount(account, str(json, "password"));
            case "user/uid":
                // the app reads only the status of a uid change
                Reply changed = setUidPassword(account, token, str(json, "uid"), account.password);
                return changed.status == OK ? ok(null) : changed;
            case "user/email/bind":
                account.mail = str(json, "mail");
                return ok(null);
            case "user/email/unbind":
                account.mail = "";
                return ok(null);
            case "user/photo":
                account.photo = str(json, "photo");
                return ok(null);
            case "user/upload-token":
                return ok(new JsonPrimitive(uploadToken()));
            case "user/phone/bind":
                return phoneCode(account, str(json, "phone"));
            case "user/phone/bind/verify":
                return phoneVerify(account, str(json, "key"));
            case "device/ipc/add":
            case "device/ipc/delete":
                return ipcChange(call, account, json);
            case "device/cmd":
                return command(account, json);
            case "device/add":
                return addShared(account, str(json, "sharecode"));
            case "device/wifi/check":
                return wifiCheck(account, token, str(json, "token"));
            case "device/doorbell/modify":
                return modifyDoorBell(account, json);
            case "device/doorbell/add":
                return addDoorBell(account, json);
            case "device/doorbell/delete":
            case "device/doorbell/captures/delete":
                return deleteDoorBell(call, account, json);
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
        if (host.offline && (call.equals("device/multidata") || call.equals("device/homepage"))) {
            return new Reply(DEVICE_OFFLINE, "device offline", null);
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
                zone.add("timezonelist", timeZones());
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
                if (num(json, "category", 0) == 3) {
                    return ok(smartPlugList(host));
                }
                JsonObject plugins = new JsonObject();
                plugins.add("datas", call.endsWith("doorsensor") ? doorSensors(host) : inCategory(host, num(json, "category", 0)));
                // the smart plugs a remote's custom button can switch, and the one it switches
                plugins.add("smartplug", smartPlugData(host));
                JsonObject info = new JsonObject();
                info.addProperty("smartplugid", customButton(host));
                plugins.add("plugininfo", info);
                // the new-ASK accessories, keyed by their type ("16" locks, "17" extenders, ...)
                plugins.add("newaskdatas", askData(host));
                return ok(plugins);
            case "device/plugins/heartbit":
                // the accessories that report their heartbeat (the new-ASK ones), keyed by type
                JsonObject beating = new JsonObject();
                beating.add("datas", askData(host));
                return ok(beating);
            case "device/plugins/section":
                // the dashboard's own smart plugs
                JsonObject section = new JsonObject();
                section.add("smartplugdata", smartPlugData(host));
                return ok(section);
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
            case "device/sos/message":
                return ok(duress(host));
            case "device/text":
                // the push text the host holds and the language it was set in
                JsonObject text = new JsonObject();
                text.addProperty("device_text", str(host.settings, "device_text"));
                text.addProperty("lang", str(host.settings, "device_text_lang"));
                return ok(text);
            case "device/contactid":
                return ok(contactId(host));
            case "device/contacts/v2/member":
                // a member's level and notification flags changed by an admin
                if (!host.permissions.containsKey(str(json, "uid"))) {
                    return new Reply(BAD_REQUEST, "no such member", null);
                }
                host.permissions.put(str(json, "uid"), num(json, "newpermission", 10));
                JsonObject flags = json.deepCopy();
                for (String key : new String[]{"deviceid", "uid", "newpermission"}) {
                    flags.remove(key);
                }
                accounts.get(str(json, "uid")).flags.put(host.deviceid, flags);
                return ok(null);
            case "device/readytoarm":
                JsonObject ready = new JsonObject();
                ready.addProperty("count", doorSensorCount(host));
                ready.addProperty("enable", bool(host.settings, "readytoarm"));
                ready.addProperty("url", "");
                return ok(ready);
            case "device/play-sound":
                JsonElement sound = host.settings.get("SET_PLAYSOUND");
                return ok(new JsonPrimitive(String.valueOf(sound != null && bool(sound.getAsJsonObject(), "enable"))));
            case "device/ipc":
                return ok(ipcList(host));
            case "device/status":
                JsonObject status = new JsonObject();
                status.addProperty("armstatus", host.armstate);
                status.addProperty("sos", host.sosalarm);
                status.addProperty("online", !link.isEmpty(host.devicetoken));
                return ok(status);
            case "device/doorbell":
                JsonObject bells = new JsonObject();
                bells.add("doorbelldata", doorBellList(host));
                return ok(bells);
            case "device/doorbell/captures":
                return ok(doorBellCaptures(host, num(json, "limit", 20), json.has("timestamp") ? json.get("timestamp").getAsLong() : Long.MAX_VALUE));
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
                return new Reply(UID_TAKEN, "uid in use", null);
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
        String prefix = "";
        if (!account.phone.isEmpty()) {
            // a code is texted to the bound phone; the app sends back the key with the code after it
            prefix = "k" + ids.incrementAndGet() + "_";
            String code = String.format("%04d", ids.incrementAndGet() % 10000);
            smsCodes.put(account.phone, code);
            account.resetKey = prefix + code;
        }
        result.addProperty("key", prefix);
        result.addProperty("phone", account.phone);
        return ok(result);
    }

    /** Sets the new password when the key and the texted code match the last reset request. */
    private Reply confirmForgetPassword(String uid, String keyAndCode, String password) {
        Account account = findAccount(uid);
        if (account == null) {
            return new Reply(NO_SUCH_USER, "user not found", null);
        }
        if (account.resetKey.isEmpty() || !account.resetKey.equals(keyAndCode)) {
            return new Reply(WRONG_CODE, "wrong code", null);
        }
        account.password = password;
        account.resetKey = "";
        // answered as a login (the app reads it as a LoginResponse): a new session
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.uid);
        return ok(loginResult(account, token));
    }

    /** Binds a phone ("<zone> <number>") to an account, as a finished phone bind does. */
    public synchronized void setPhone(String uid, String phone) {
        accounts.get(uid).phone = phone;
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
        result.addProperty("updatemode", host.updatemode);
        result.addProperty("ischarge", true);
        result.addProperty("batterylevel", 100);
        result.addProperty("nettype", 0);
        result.addProperty("sim", 0);
        result.addProperty("simstatus", false);
        result.addProperty("ipaddr", "127.0.0.1");
        result.addProperty("ssid", "");
        result.addProperty("timezone", host.settings.get("timezone").getAsString());
        result.addProperty("security_accessories", host.plugins.size());
        result.addProperty("doorwin", doorSensorCount(host));
        result.addProperty("doorbell", doorBellList(host).size());
        result.addProperty("ipc_camera", host.cameras.size());
        result.addProperty("smart_plug", smartPlugData(host).size());
        result.addProperty("wireless_siren", count(host.plugins, "subcategory", "14")
                + count(askPlugins.getOrDefault(host.deviceid, new ArrayList<>()), "stype", "21", "22"));
        result.addProperty("rc_keypad", count(host.plugins, "category", "1"));
        result.addProperty("third_party_accessory", count(host.plugins, "category", "20"));
        JsonObject advanced = new JsonObject();
        advanced.addProperty("entrydelay", host.settings.get("entrydelay").getAsInt());
        advanced.addProperty("exitdelay", host.settings.get("exitdelay").getAsInt());
        advanced.addProperty("currenthardwareversion", host.firmware);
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
        result.add("smartplugdata", smartPlugData(host));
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
            if (flag != null && !copy.has(flag)) {
                copy.addProperty(flag, true);
            }
            list.add(copy);
        }
        return list;
    }

    /** The zones the host can be set to (the list the time-zone screen offers). */
    private static JsonArray timeZones() {
        JsonArray list = new JsonArray();
        for (String zone : new String[]{"UTC", "Europe/London", "Europe/Berlin", "Asia/Shanghai", "America/New_York"}) {
            list.add(zone);
        }
        return list;
    }

    /**
     * SET_ENTRYDELAY / SET_HOMEARM: "datas" (a JSON text) lists {id, flag} per accessory; each
     * accessory keeps its flag (whether it takes the entry delay / stays armed at home arm).
     */
    private static void zoneFlags(Host host, JsonObject json, String flag) {
        if (!json.has("datas")) {
            return;
        }
        for (JsonElement element : com.google.gson.JsonParser.parseString(str(json, "datas")).getAsJsonArray()) {
            JsonObject data = element.getAsJsonObject();
            for (JsonObject plugin : host.plugins) {
                if (data.has("id") && plugin.get("id").getAsString().equals(data.get("id").getAsString())) {
                    plugin.add(flag, data.get(flag));
                }
            }
        }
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

    /**
     * The app asks whether the host it just gave a network (known by its token) reached the cloud:
     * -23 while it has not; then the host is bound to the account (admin) and both are returned.
     */
    private Reply wifiCheck(Account account, String token, String devicetoken) {
        Host host = hostByToken(devicetoken);
        if (host == null) {
            return new Reply(-23, "device not online", null);
        }
        if (!host.permissions.containsKey(account.uid)) {
            host.permissions.put(account.uid, 30);
        }
        if (!account.devices.contains(host.deviceid)) {
            account.devices.add(host.deviceid);
        }
        JsonObject device = new JsonObject();
        device.addProperty("deviceid", host.deviceid);
        device.addProperty("device_token", host.devicetoken);
        device.addProperty("haspasswordset", host.settings.has("password") || host.settings.has("SET_PASSWORD"));
        JsonObject result = new JsonObject();
        result.add("user", loginResult(account, token));
        result.add("device", device);
        return ok(result);
    }

    private Reply share(Host host, int permission) {
        String code = "s" + Long.toHexString(shareIds.incrementAndGet());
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
            for (Map.Entry<String, JsonElement> flag : accounts.get(member.getKey()).flags
                    .getOrDefault(host.deviceid, new JsonObject()).entrySet()) {
                contact.add(flag.getKey(), flag.getValue());
            }
            userContacts.add(contact);
        }
        // the app reads the host's members (uid, permission) as "devicecontacts" and the contacts
        // added by hand (contactid, name, phone) as "usercontacts"
        result.add("devicecontacts", userContacts);
        result.add("usercontacts", deviceContacts);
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
        JsonArray openDoors = openDoorsOnArm(host, cmd, json);
        if (openDoors != null && bool(host.settings, "readytoarm")) {
            return refuseArm(host, cmd, messageid, openDoors);
        }
        JsonElement result = apply(host, cmd, json);
        long now = System.currentTimeMillis() * 1000000L;
        if ("TASK_SOS".equals(cmd)) {
            result = sosReport(account, now);
        }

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
            if (openDoors != null) {
                // armed all the same: the open doors go beside the gmtime, with force false, and
                // the first of them named as the host's ready-to-arm push names it
                done.add("plugins", openDoors);
                done.addProperty("force", false);
                done.add("pluginid", openDoors.get(0).getAsJsonObject().get("id"));
                done.add("pluginname", openDoors.get(0).getAsJsonObject().get("name"));
            } else if (result != null) {
                done.add("data", result);
            }
            link.send(host.devicetoken, socketMessage("/device/result", cmd, messageid, done));
            link.send(host.devicetoken, socketMessage("/device/revice", cmd, messageid, event));
        }
        return ok(null);
    }

    /**
     * A door or window sensor that the host reports open (the stand-in's way to leave a door
     * open); ready-to-arm on the host makes an arm that meets it wait for the user.
     */
    public synchronized void addOpenDoor(String deviceid, String pluginid, String name, boolean readyToArm) {
        Host host = hosts.get(deviceid);
        JsonObject plugin = new JsonObject();
        plugin.addProperty("id", pluginid);
        plugin.addProperty("name", name);
        plugin.addProperty("enable", true);
        plugin.addProperty("open", true);
        host.plugins.add(plugin);
        host.settings.addProperty("readytoarm", readyToArm);
    }

    /** An event row in the host's history, as the host would have recorded it (time in ns). */
    public synchronized void addEvent(String deviceid, String cmdname, String user, long time) {
        JsonObject event = new JsonObject();
        event.addProperty("messageid", "e" + ids.incrementAndGet());
        event.addProperty("cmdname", cmdname);
        event.addProperty("type", "Action");
        event.addProperty("time", time);
        event.addProperty("duration", -1);
        event.addProperty("result", 1);
        event.addProperty("user", user);
        event.addProperty("photo", "");
        event.addProperty("category", 0);
        event.addProperty("subcategory", "");
        event.addProperty("pluginid", "");
        hosts.get(deviceid).events.add(event);
    }

    /** The host's device text (SOS message), as its admin would set it (SET_DEVICE_TEXT). */
    public synchronized void setDeviceText(String deviceid, String text) {
        hosts.get(deviceid).settings.addProperty("device_text", text);
    }

    /** True while the host's SOS alarm is raised. */
    public synchronized boolean sosAlarm(String deviceid) {
        return hosts.get(deviceid).sosalarm;
    }

    /** The open doors an arm or home arm meets, or null (none, or the user arms anyway: force). */
    private JsonArray openDoorsOnArm(Host host, String cmd, JsonObject json) {
        if (!"TASK_ARM".equals(cmd) && !"TASK_HOMEARM".equals(cmd) || bool(json, "force")) {
            return null;
        }
        JsonArray open = openDoors(host);
        return open.size() == 0 ? null : open;
    }

    private JsonArray openDoors(Host host) {
        JsonArray open = new JsonArray();
        for (JsonObject plugin : host.plugins) {
            if (bool(plugin, "open")) {
                JsonObject door = new JsonObject();
                door.addProperty("id", plugin.get("id").getAsString());
                door.addProperty("name", plugin.get("name").getAsString());
                open.add(door);
            }
        }
        return open;
    }

    /**
     * Ready to arm: the host does not arm while a door is open; it does not acknowledge (an ack
     * starts the app's exit delay), it answers with the open doors and force true (the app may
     * send the command again with force). No event row.
     */
    private Reply refuseArm(Host host, String cmd, String messageid, JsonArray openDoors) {
        if (link != null) {
            JsonObject refused = new JsonObject();
            refused.addProperty("gmtime", System.currentTimeMillis() * 1000000L);
            refused.add("plugins", openDoors);
            refused.addProperty("force", true);
            link.send(host.devicetoken, socketMessage("/device/result", cmd, messageid, refused));
        }
        return ok(null);
    }

    /** Who raised an SOS from the app, as the host reports it (time in ns). */
    private JsonObject sosReport(Account account, long now) {
        JsonObject sos = new JsonObject();
        sos.addProperty("time", now);
        sos.addProperty("uid", account.uid);
        sos.addProperty("photo", account.photo);
        sos.addProperty("pluginid", "");
        sos.addProperty("pluginname", "");
        sos.addProperty("isdevice", false);
        sos.addProperty("intimidationmessage", "");
        sos.addProperty("category", "");
        sos.addProperty("subcategory", "");
        return sos;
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
            case "TASK_DS_STATUS_OP":
                // the ready-to-arm dialog asks which doors are open
                return openDoors(host);
            case "SET_ENTRYDELAY":
            case "SET_EXITDELAY":
            case "SET_SIRENTIME":
                String key = "SET_ENTRYDELAY".equals(cmd) ? "entrydelay" : "SET_EXITDELAY".equals(cmd) ? "exitdelay" : "sirentime";
                if (json.has("time")) {
                    host.settings.add(key, json.get("time"));
                }
                zoneFlags(host, json, "entrydelayenable");
                if (json.has("exitdelaysound")) {
                    host.settings.add("exitdelaysound", json.get("exitdelaysound"));
                }
                return new JsonPrimitive(String.valueOf(json.get("time")));
            case "SET_DEVICE_TIMEZONE":
                host.settings.add("timezone", json.get("timezone"));
                return null;
            case "SET_HOMEARM":
                zoneFlags(host, json, "homearmenable");
                host.settings.addProperty("homearm", true);
                return null;
            case "SET_DEVICE_TEXT":
            case "SET_DEVICE_TEXT_NEW":
            case "SET_SOSTEXT":
                // SET_DEVICE_TEXT_NEW names only the language: the host has its own texts
                host.settings.add("SET_SOSTEXT".equals(cmd) ? "sos_text" : "device_text",
                        json.has("device_text") ? json.get("device_text") : json.get("sos_text"));
                if (json.has("lang")) {
                    host.settings.add("device_text_lang", json.get("lang"));
                }
                return null;
            case "SET_INTIMIDATIONALARM_DATA_ON":
            case "SET_INTIMIDATIONALARM_PASSWORD":
            case "SET_INTIMIDATIONALARM_PUSH_TXT":
            case "SET_INTIMIDATIONALARM_ENABLE":
                setDuress(host, json, !"SET_INTIMIDATIONALARM_ENABLE".equals(cmd) || bool(json, "enable"));
                return null;
            case "SET_READYTOARM":
            case "SET_KNOCKOVER_TO_SOS":
                host.settings.add("SET_READYTOARM".equals(cmd) ? "readytoarm" : "knock_over_to_sos", json.get("enable"));
                return new JsonPrimitive(String.valueOf(json.get("enable")));
            case "SET_SMART_PLUG_ENABLE":
                return setSmartPlug(host, json);
            case "RESET_DEVICE":
                // the host starts anew, as addHost makes one, bound to no one; its accessories go unless retainplugins
                for (String uid : host.permissions.keySet()) {
                    accounts.get(uid).devices.remove(host.deviceid);
                }
                host.permissions.clear();
                host.settings.keySet().clear();
                defaultSettings(host);
                host.armstate = 2;
                host.sosalarm = false;
                if (!bool(json, "retainplugins")) {
                    host.plugins.clear();
                    askPlugins.remove(host.deviceid);
                    smartPlugs.remove(host.deviceid);
                    doorBells.remove(host.deviceid);
                    host.cameras.clear();
                }
                return null;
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
                return sirenResult(json);
            case "SET_PLUGINDATA":
                for (JsonObject existing : host.plugins) {
                    if (existing.get("id").getAsString().equals(str(json, "pluginid"))) {
                        existing.addProperty("name", str(json, "plugin_item_name"));
                    }
                }
                return pluginData(json);
            case "ADD_PLUGIN":
                // the result names the accessory with its main category (3 puts a smart plug on the dashboard)
                JsonObject added = new JsonObject();
                added.addProperty("pluginid", str(json, "pluginid"));
                added.addProperty("pluginname", str(json, "pluginname"));
                added.add("category", json.get("category"));
                if (json.has("ipcdata")) {
                    // a camera (its QR text in ipcdata), filed as device/ipc/add files it
                    JsonObject camera = new JsonObject();
                    camera.addProperty("id", str(json, "pluginid"));
                    camera.addProperty("name", str(json, "pluginname"));
                    camera.add("ipcdata", json.get("ipcdata"));
                    host.cameras.put(str(json, "pluginid"), camera);
                    return added;
                }
                if (num(json, "category", 0) == 3) {
                    addSmartPlug(host.deviceid, str(json, "pluginid"), str(json, "pluginname"), false);
                    return added;
                }
                JsonObject plugin = new JsonObject();
                plugin.addProperty("id", str(json, "pluginid"));
                plugin.addProperty("name", str(json, "pluginname"));
                plugin.addProperty("subcategory", str(json, "subcategory"));
                plugin.add("category", json.get("category"));
                plugin.addProperty("enable", true);
                plugin.addProperty("siren_setting", str(json, "siren_setting"));
                plugin.addProperty("plugin_item_sub_category", str(json, "subcategory"));
                plugin.addProperty("plugin_item_decode_id", str(json, "decodeid"));
                host.plugins.add(plugin);
                return added;
            case "ADD_NEWASKPLUGIN":
            case "SET_NEWASKPLUGINDATA":
            case "DELETE_NEWASKPLUGIN":
                return askChange(host, cmd, json);
            case "SET_NEWASKSIRENDATA":
                return askSiren(host, json);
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

    /** The host's new-ASK accessories (id, stype, sendid, name...), by device id, in the order learnt. */
    private final Map<String, List<JsonObject>> askPlugins = new HashMap<>();
    /** The accessories the maker registered with the cloud, by the text of their QR code. */
    private final Map<String, JsonObject> accessoryCodes = new HashMap<>();

    /** A new-ASK accessory the host has learnt (as ADD_NEWASKPLUGIN stores it), online and powered. */
    public synchronized void addAskPlugin(String deviceid, String id, String stype, String sendid, String name) {
        JsonObject plugin = new JsonObject();
        plugin.addProperty("id", id);
        plugin.addProperty("stype", stype);
        plugin.addProperty("sendid", sendid);
        plugin.addProperty("name", name);
        plugin.addProperty("keeplive", true);
        plugin.addProperty("power", true);
        askPlugins.computeIfAbsent(deviceid, k -> new ArrayList<>()).add(plugin);
    }

    /** The host's new-ASK accessories as it holds them: id and name of each, in order. */
    public synchronized Map<String, String> askPlugins(String deviceid) {
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject plugin : askPlugins.getOrDefault(deviceid, new ArrayList<>())) {
            names.put(plugin.get("id").getAsString(), str(plugin, "name"));
        }
        return names;
    }

    /** A copy of one new-ASK accessory as the host holds it, or null. */
    public synchronized JsonObject askPlugin(String deviceid, String id) {
        for (JsonObject plugin : askPlugins.getOrDefault(deviceid, new ArrayList<>())) {
            if (plugin.get("id").getAsString().equals(id)) {
                return plugin.deepCopy();
            }
        }
        return null;
    }

    /** SET_NEWASKSIRENDATA: the siren (by sendid) keeps its packed setting; the result names both. */
    private JsonElement askSiren(Host host, JsonObject json) {
        for (JsonObject plugin : askPlugins.getOrDefault(host.deviceid, new ArrayList<>())) {
            if (str(plugin, "sendid").equals(str(json, "sendid"))) {
                plugin.addProperty("advancesetting", str(json, "advancesetting"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("sendid", str(json, "sendid"));
        data.addProperty("advancesetting", str(json, "advancesetting"));
        return data;
    }

    /** An accessory made and registered by its maker: its QR code text is its id. */
    public synchronized void registerAccessory(String code, String stype, String sendid) {
        JsonObject info = new JsonObject();
        info.addProperty("id", code);
        info.addProperty("stype", stype);
        info.addProperty("sendid", sendid);
        accessoryCodes.put(code, info);
    }

    /** A camera registered by its maker: its code resolves to its connection data (pid, user, password, "ap"). */
    public synchronized void registerCamera(String code, JsonObject camera) {
        JsonObject info = camera.deepCopy();
        info.addProperty("id", code);
        accessoryCodes.put(code, info);
    }

    /**
     * A scanned QR code (the app requests the code's text as a path): the HTTP status and the
     * registered accessory's data (plain JSON); 404 for an unknown code, 403 when one of the
     * user's hosts already holds it.
     */
    synchronized Reply scanned(String code, String token) {
        JsonObject info = accessoryCodes.get(code);
        Account account = accounts.get(tokens.get(token));
        if (info == null || account == null) {
            return new Reply(404, "", null);
        }
        for (String deviceid : account.devices) {
            if (askPlugins(deviceid).containsKey(code) || doorBells(deviceid).containsKey(code)) {
                return new Reply(403, "", null);
            }
        }
        return new Reply(200, "", info.deepCopy());
    }

    /** The new-ASK accessories keyed by their type, as the plugin lists carry them. */
    private JsonObject askData(Host host) {
        JsonObject byType = new JsonObject();
        for (JsonObject plugin : askPlugins.getOrDefault(host.deviceid, new ArrayList<>())) {
            String stype = str(plugin, "stype");
            if (!byType.has(stype)) {
                byType.add(stype, new JsonArray());
            }
            byType.getAsJsonArray(stype).add(plugin.deepCopy());
        }
        return byType;
    }

    /** The host's door and window sensors (and vibration sensors, which it counts with them). */
    private JsonArray doorSensors(Host host) {
        JsonArray list = new JsonArray();
        for (JsonObject plugin : host.plugins) {
            if ("0B".equals(str(plugin, "subcategory")) || "06".equals(str(plugin, "subcategory"))) {
                list.add(plugin.deepCopy());
            }
        }
        return list;
    }

    /** The door and window sensors the host holds: the common ones and the new-ASK ones (types 11, 16, 19, 1C). */
    private int doorSensorCount(Host host) {
        return doorSensors(host).size()
                + count(askPlugins.getOrDefault(host.deviceid, new ArrayList<>()), "stype", "11", "16", "19", "1C");
    }

    /** How many of the accessories hold one of the values in field. */
    private static int count(List<JsonObject> plugins, String field, String... values) {
        int count = 0;
        for (JsonObject plugin : plugins) {
            if (java.util.Arrays.asList(values).contains(str(plugin, field))) {
                count++;
            }
        }
        return count;
    }

    /** The smart plug a remote's custom button switches (CUSTOMIZE_BUTTON), or "". */
    private static String customButton(Host host) {
        JsonElement set = host.settings.get("CUSTOMIZE_BUTTON");
        return set == null ? "" : str(set.getAsJsonObject(), "pluginid");
    }

    /** ADD_NEWASKPLUGIN ("plugin": its data as text), SET_NEWASKPLUGINDATA (new name), DELETE_NEWASKPLUGIN. */
    private JsonElement askChange(Host host, String cmd, JsonObject json) {
        List<JsonObject> list = askPlugins.computeIfAbsent(host.deviceid, k -> new ArrayList<>());
        JsonObject sent = "ADD_NEWASKPLUGIN".equals(cmd)
                ? com.google.gson.JsonParser.parseString(str(json, "plugin")).getAsJsonObject() : json;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").getAsString().equals(str(sent, "id"))) {
                if ("DELETE_NEWASKPLUGIN".equals(cmd)) {
                    return list.remove(i);
                }
                list.get(i).addProperty("name", str(sent, "name"));
                return list.get(i).deepCopy();
            }
        }
        if (!"ADD_NEWASKPLUGIN".equals(cmd)) {
            return null;
        }
        JsonObject plugin = sent.deepCopy();
        plugin.addProperty("keeplive", true);
        plugin.addProperty("power", true);
        list.add(plugin);
        return plugin.deepCopy();
    }

    /** The host's own smart plugs (category 3), by device id: id, name and enable of each. */
    private final Map<String, List<JsonObject>> smartPlugs = new HashMap<>();

    /** A smart plug the host has learnt, switched on or off. */
    public synchronized void addSmartPlug(String deviceid, String id, String name, boolean enable) {
        JsonObject plug = new JsonObject();
        plug.addProperty("id", id);
        plug.addProperty("name", name);
        plug.addProperty("enable", enable);
        plug.addProperty("time", System.currentTimeMillis() * 1000000L);
        smartPlugs.computeIfAbsent(deviceid, k -> new ArrayList<>()).add(plug);
    }

    /** Whether the host holds the smart plug switched on. */
    public synchronized boolean smartPlugOn(String deviceid, String id) {
        for (JsonObject plug : smartPlugs.getOrDefault(deviceid, new ArrayList<>())) {
            if (plug.get("id").getAsString().equals(id)) {
                return plug.get("enable").getAsBoolean();
            }
        }
        throw new IllegalArgumentException("no smart plug " + id);
    }

    private JsonArray smartPlugData(Host host) {
        JsonArray list = new JsonArray();
        for (JsonObject plug : smartPlugs.getOrDefault(host.deviceid, new ArrayList<>())) {
            list.add(plug.deepCopy());
        }
        return list;
    }

    /** The category-3 list (device/plugins/v2): the smart plugs as datas. */
    private JsonObject smartPlugList(Host host) {
        JsonObject plugins = new JsonObject();
        plugins.add("datas", smartPlugData(host));
        plugins.add("smartplug", new JsonArray());
        return plugins;
    }

    /** SET_SMART_PLUG_ENABLE: switches the plug; the result names it and its new state (1 on, 0 off). */
    private JsonElement setSmartPlug(Host host, JsonObject json) {
        for (JsonObject plug : smartPlugs.getOrDefault(host.deviceid, new ArrayList<>())) {
            if (plug.get("id").getAsString().equals(str(json, "pluginid"))) {
                plug.addProperty("enable", num(json, "plugin_item_smart_plug_enable", 0) == 1);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pluginid", str(json, "pluginid"));
        data.addProperty("plugin_item_smart_plug_enable", num(json, "plugin_item_smart_plug_enable", 0));
        return data;
    }

    /** The host's doorbells (id, name and the data the host learnt them with), by device id. */
    private final Map<String, List<JsonObject>> doorBells = new HashMap<>();
    /** The pictures the host's doorbells took, by device id, oldest first. */
    private final Map<String, List<JsonObject>> doorBellCaptures = new HashMap<>();

    /** A doorbell the host has learnt. */
    public synchronized void addDoorBell(String deviceid, String id, String name) {
        JsonObject bell = new JsonObject();
        bell.addProperty("id", id);
        bell.addProperty("name", name);
        bell.addProperty("time", System.currentTimeMillis() * 1000000L);
        doorBells.computeIfAbsent(deviceid, k -> new ArrayList<>()).add(bell);
    }

    /** The host's doorbells as it holds them: id and name of each, in order. */
    public synchronized Map<String, String> doorBells(String deviceid) {
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject bell : doorBells.getOrDefault(deviceid, new ArrayList<>())) {
            names.put(bell.get("id").getAsString(), bell.get("name").getAsString());
        }
        return names;
    }

    /** A picture a doorbell took at recordtime (ns); img is its key on the picture host. */
    public synchronized void addDoorBellCapture(String deviceid, String doorbellname, long recordtime, String img) {
        JsonObject capture = new JsonObject();
        capture.addProperty("id", String.valueOf(ids.incrementAndGet()));
        capture.addProperty("doorbellname", doorbellname);
        capture.addProperty("recordtime", recordtime);
        capture.addProperty("img", img);
        doorBellCaptures.computeIfAbsent(deviceid, k -> new ArrayList<>()).add(capture);
    }

    private JsonArray doorBellList(Host host) {
        JsonArray list = new JsonArray();
        for (JsonObject bell : doorBells.getOrDefault(host.deviceid, new ArrayList<>())) {
            list.add(bell.deepCopy());
        }
        return list;
    }

    /** Up to limit captures taken before the timestamp, newest first. */
    private JsonArray doorBellCaptures(Host host, int limit, long before) {
        JsonArray list = new JsonArray();
        List<JsonObject> captures = doorBellCaptures.getOrDefault(host.deviceid, new ArrayList<>());
        for (int i = captures.size() - 1; i >= 0 && list.size() < limit; i--) {
            if (captures.get(i).get("recordtime").getAsLong() < before) {
                list.add(captures.get(i).deepCopy());
            }
        }
        return list;
    }

    /** device/doorbell/add: the host named by devtoken learns the doorbell (its scanned data and name). */
    private Reply addDoorBell(Account account, JsonObject json) {
        Host host = hostByToken(str(json, "devtoken"));
        if (host == null || !host.permissions.containsKey(account.uid)) {
            return new Reply(NO_SUCH_DEVICE, "device not found", null);
        }
        if (str(json, "id").isEmpty() || doorBells(host.deviceid).containsKey(str(json, "id"))) {
            return new Reply(BAD_REQUEST, "no doorbell id, or held already", null);
        }
        JsonObject bell = json.deepCopy();
        bell.remove("devtoken");
        bell.addProperty("time", System.currentTimeMillis() * 1000000L);
        doorBells.computeIfAbsent(host.deviceid, k -> new ArrayList<>()).add(bell);
        return ok(null);
    }

    /** device/doorbell/modify: the doorbell (by id) of the host named by devtoken gets the new name. */
    private Reply modifyDoorBell(Account account, JsonObject json) {
        Host host = hostByToken(str(json, "devtoken"));
        if (host == null || !host.permissions.containsKey(account.uid)) {
            return new Reply(NO_SUCH_DEVICE, "device not found", null);
        }
        for (JsonObject bell : doorBells.getOrDefault(host.deviceid, new ArrayList<>())) {
            if (bell.get("id").getAsString().equals(str(json, "id"))) {
                bell.addProperty("name", str(json, "name"));
                return ok(null);
            }
        }
        return new Reply(BAD_REQUEST, "no such doorbell", null);
    }

    /** device/doorbell/delete and device/doorbell/captures/delete: the doorbell, or the picture, of this id goes from the host named by devtoken. */
    private Reply deleteDoorBell(String call, Account account, JsonObject json) {
        Host host = hostByToken(str(json, "devtoken"));
        if (host == null || !host.permissions.containsKey(account.uid)) {
            return new Reply(NO_SUCH_DEVICE, "device not found", null);
        }
        List<JsonObject> list = (call.contains("captures") ? doorBellCaptures : doorBells).getOrDefault(host.deviceid, new ArrayList<>());
        return list.removeIf(item -> item.get("id").getAsString().equals(str(json, "id")))
                ? ok(null) : new Reply(BAD_REQUEST, "no such doorbell or picture", null);
    }

    /** The result of a siren setting: the siren's id and the setting the host now holds. */
    private static JsonObject sirenResult(JsonObject json) {
        JsonObject data = new JsonObject();
        data.addProperty("pluginid", str(json, "pluginid"));
        data.addProperty("plugin_item_wireless_siren_advanced_setting", str(json, "siren_setting"));
        return data;
    }

    /** The result of a change to one accessory: its id and the new name the host now holds. */
    private static JsonObject pluginData(JsonObject json) {
        JsonObject data = new JsonObject();
        data.addProperty("pluginid", str(json, "pluginid"));
        data.addProperty("plugin_item_name", str(json, "plugin_item_name"));
        return data;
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

    /** Puts a camera entry (as the app adds it: id, name and its connection data) on a host. */
    public synchronized void addCamera(String deviceid, JsonObject camera) {
        hosts.get(deviceid).cameras.put(str(camera, "id"), camera.deepCopy());
    }

    /** The host's camera with this id (null when there is none). */
    public synchronized JsonObject camera(String deviceid, String id) {
        JsonObject camera = hosts.get(deviceid).cameras.get(id);
        return camera == null ? null : camera.deepCopy();
    }

    /**
     * Adds a camera to the host named by devtoken, or replaces the one with the same id (a rename
     * sends the whole entry again); delete removes it by id.
     */
    private Reply ipcChange(String call, Account account, JsonObject json) {
        Host host = hostByToken(str(json, "devtoken"));
        if (host == null || !host.permissions.containsKey(account.uid)) {
            return new Reply(NO_SUCH_DEVICE, "device not found", null);
        }
        String id = str(json, "id");
        if (call.endsWith("/delete")) {
            return host.cameras.remove(id) == null ? new Reply(NO_SUCH_DEVICE, "camera not found", null) : ok(null);
        }
        if (id.isEmpty()) {
            return new Reply(BAD_REQUEST, "camera id missing", null);
        }
        JsonObject camera = json.deepCopy();
        camera.remove("devtoken");
        camera.remove("messageid");
        host.cameras.put(id, camera);
        return ok(null);
    }

    /**
     * The host's cameras: those of the HiChip kind (they carry a "pid") under "ipcdata", the P2P ones
     * (their QR text in "ipcdata") under "oldipcdata".
     */
    private static JsonObject ipcList(Host host) {
        JsonArray hichip = new JsonArray();
        JsonArray p2p = new JsonArray();
        for (JsonObject camera : host.cameras.values()) {
            (camera.has("pid") ? hichip : p2p).add(camera.deepCopy());
        }
        JsonObject list = new JsonObject();
        list.add("ipcdata", hichip);
        list.add("oldipcdata", p2p);
        return list;
    }

    private Host hostByToken(String devicetoken) {
        for (Host host : hosts.values()) {
            if (host.devicetoken.equals(devicetoken)) {
                return host;
            }
        }
        return null;
    }

    /** What the app last sent to a call ("app/feedback") for an owner ("app", a device id), or null. */
    public synchronized JsonObject kept(String call, String owner) {
        JsonObject doc = documents.get(call + "|" + owner);
        return doc == null ? null : doc.deepCopy();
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

    /** The ad banner's entries ({"img": url, "rule": n}), as the operator set them. */
    private final JsonArray ads = new JsonArray();

    public synchronized void addAd(String img, int rule) {
        JsonObject ad = new JsonObject();
        ad.addProperty("img", img);
        ad.addProperty("rule", rule);
        ads.add(ad);
    }

    /** The text messages the cloud "sent": the last code per phone number. */
    private final Map<String, String> smsCodes = new HashMap<>();

    /** The last verification code texted to a phone ("<zone> <number>"), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Texts a code to the phone; the reply is the key prefix the app puts before the code. */
    private Reply phoneCode(Account account, String phone) {
        for (Account other : accounts.values()) {
            if (other != account && phone.equals(other.phone)) {
                return new Reply(-31, "phone exists", null);
            }
        }
        String prefix = "p" + ids.incrementAndGet() + "_";
        String code = String.format("%04d", ids.incrementAndGet() % 10000);
        smsCodes.put(phone, code);
        account.pendingPhone = phone;
        account.pendingKey = prefix + code;
        return ok(new JsonPrimitive(prefix));
    }

    private Reply phoneVerify(Account account, String key) {
        if (account.pendingKey.isEmpty() || !account.pendingKey.equals(key)) {
            return new Reply(BAD_REQUEST, "wrong code", null);
        }
        account.phone = account.pendingPhone;
        account.pendingKey = "";
        return ok(null);
    }

    /** user/delete: with the account's password, the account goes with its sessions and its place on each host. */
    private Reply deleteAccount(Account account, String password) {
        if (!account.password.equals(password)) {
            return new Reply(WRONG_PASSWORD, "password error", null);
        }
        accounts.remove(account.uid);
        tokens.values().removeIf(account.uid::equals);
        for (Host host : hosts.values()) {
            host.permissions.remove(account.uid);
        }
        return ok(null);
    }

    /** A new password ends the old session: the reply carries the new user token. */
    private Reply newSession(Account account, String oldToken) {
        tokens.remove(oldToken);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.uid);
        return ok(new JsonPrimitive(token));
    }

    /** Upload tokens handed out, and the files uploaded with them by key (the upload and photo hosts). */
    private final java.util.Set<String> uploadTokens = new java.util.HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /**
     * user/upload-token: a token in Qiniu's form (access key, signature, URL-safe base64 of the
     * policy with scope and deadline), which the SDK parses before it uploads.
     */
    private String uploadToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "avatars");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String token = "standin:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + java.util.Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        uploadTokens.add(token);
        return token;
    }

    /**
     * A form upload: keeps the data under key (its hash when no key is given) and returns the key,
     * or null when the token was not handed out here.
     */
    synchronized String upload(String token, String key, byte[] data) {
        if (!uploadTokens.contains(token)) {
            return null;
        }
        String stored = key == null || key.isEmpty() ? hash(data) : key;
        files.put(stored, data);
        return stored;
    }

    /** An uploaded file by its key, or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    /**
     * A file that another machine (a doorbell's capture, the language service's list or language
     * file) put on the file host under key.
     */
    public synchronized void addFile(String key, byte[] data) {
        files.put(key, data);
    }

    /** URL-safe base64 of the data's SHA-1. */
    static String hash(byte[] data) {
        try {
            return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(
                    java.security.MessageDigest.getInstance("SHA-1").digest(data));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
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
