// Part of the stand-in for the store's servers: the catalogue read from /stubserver/store.json and
// the accounts, claims and settings that one server instance keeps in memory. Every answer is
// worked out from the request and this state. Store purchases are refused: billing is unpaid.
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class StoreData {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String UNPAID = "The store purchase could not be verified: billing is unpaid";

    final String mBaseUrl;
    private final long mStart = System.currentTimeMillis();
    private final JsonObject mStore;
    private final Map<String, JsonObject> mTitles = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> mIssues = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> mIssueTitles = new HashMap<>();
    private final Map<String, User> mUsers = new LinkedHashMap<>();
    private final Map<String, String> mDevices = new HashMap<>();
    private final Set<String> mUsedGiftCodes = new HashSet<>();
    private final Set<String> mIssueReads = new HashSet<>();
    private int mNextUserId = 80001;
    final List<Map<String, String>> mAnalyticsHits = new ArrayList<>();
    final List<JsonObject> mReports = new ArrayList<>();

    static final class User {
        String email;
        String password;
        String userId;
        String guid;
        boolean freeIssueReceived;
        boolean optIn;
        boolean partnerOptIn;
        String pushToken;
        final Set<Integer> owned = new HashSet<>();
        final Map<String, Sub> subs = new HashMap<>();
        final Set<String> proofing = new HashSet<>();
        final Map<String, JsonObject> settings = new HashMap<>();
        JsonArray points = new JsonArray();
        JsonArray pendingPoints = new JsonArray();
    }

    static final class Sub {
        int subscriptionId;
        int fromDaysAgo = -1;
        int expiresInDays;
        int credits;
    }

    StoreData(String baseUrl) throws IOException {
        mBaseUrl = baseUrl;
        mStore = new JsonParser().parse(StoreContent.resourceText("/stubserver/store.json").replace("{base}", baseUrl)).getAsJsonObject();
        for (JsonElement t : mStore.getAsJsonArray("titles")) {
            JsonObject title = t.getAsJsonObject();
            mTitles.put(str(title, "Guid").toLowerCase(Locale.ROOT), title);
            for (JsonElement i : title.getAsJsonArray("issues")) {
                mIssues.put(i.getAsJsonObject().get("Id").getAsInt(), i.getAsJsonObject());
                mIssueTitles.put(i.getAsJsonObject().get("Id").getAsInt(), title);
            }
        }
        for (JsonElement u : mStore.getAsJsonArray("users")) {
            JsonObject data = u.getAsJsonObject();
            User user = new User();
            user.email = str(data, "Email");
            user.password = str(data, "password");
            user.userId = str(data, "UserId");
            user.guid = str(data, "UserGuid");
            for (JsonElement id : array(data, "owned")) {
                user.owned.add(id.getAsInt());
            }
            for (JsonElement s : array(data, "subscriptions")) {
                JsonObject o = s.getAsJsonObject();
                Sub sub = new Sub();
                sub.subscriptionId = o.get("subscriptionId").getAsInt();
                sub.fromDaysAgo = o.get("fromDaysAgo").getAsInt();
                sub.expiresInDays = o.get("expiresInDays").getAsInt();
                sub.credits = o.get("credits").getAsInt();
                user.subs.put(str(o, "titleGuid").toLowerCase(Locale.ROOT), sub);
            }
            for (JsonElement guid : array(data, "proofing")) {
                user.proofing.add(guid.getAsString().toLowerCase(Locale.ROOT));
            }
            user.points = array(data, "points");
            user.pendingPoints = array(data, "pendingPoints");
            mUsers.put(user.guid.toLowerCase(Locale.ROOT), user);
        }
    }

    // ---------------------------------------------------------------- lookups and wire objects

    JsonObject title(String guid) {
        return guid == null ? null : mTitles.get(guid.toLowerCase(Locale.ROOT));
    }

    JsonObject issue(String id) {
        try {
            return mIssues.get(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    JsonObject titleOf(JsonObject issue) {
        return mIssueTitles.get(issue.get("Id").getAsInt());
    }

    User user(String guid) {
        return guid == null ? null : mUsers.get(guid.toLowerCase(Locale.ROOT));
    }

    String issueUrl(JsonObject issue) {
        // The app takes the issue's url as the title's url followed by "<issue guid>/" (DBBookmarks).
        return mBaseUrl + "/issues/" + issue.get("Id").getAsInt() + "/" + str(issue, "Guid").toLowerCase(Locale.ROOT) + "/";
    }

    int daysAgo(JsonObject issue) {
        return issue.get("daysAgo").getAsInt();
    }

    private List<JsonObject> issuesOf(JsonObject title) {
        List<JsonObject> issues = new ArrayList<>();
        for (JsonElement i : title.getAsJsonArray("issues")) {
            issues.add(i.getAsJsonObject());
        }
        issues.sort(Comparator.comparingInt(this::daysAgo));
        return issues;
    }

    private int categoryOf(JsonObject title) {
        int sub = title.get("subCategoryId").getAsInt();
        for (JsonElement c : mStore.getAsJsonArray("categories")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("SubCategories")) {
                if (s.getAsJsonObject().get("Id").getAsInt() == sub) {
                    return c.getAsJsonObject().get("Id").getAsInt();
                }
            }
        }
        return 0;
    }

    private static String slug(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    boolean owns(User user, JsonObject issue) {
        if (user == null) {
            return false;
        }
        String titleGuid = str(titleOf(issue), "Guid").toLowerCase(Locale.ROOT);
        Sub sub = user.subs.get(titleGuid);
        return user.owned.contains(issue.get("Id").getAsInt()) || user.proofing.contains(titleGuid)
                || (sub != null && sub.expiresInDays > 0 && sub.fromDaysAgo >= daysAgo(issue));
    }

    /** The issue as the app reads it, priced for this user: PricingTier 0 when owned. */
    JsonObject issueOut(JsonObject issue, User user) {
        JsonObject title = titleOf(issue);
        JsonObject out = wire(issue);
        out.addProperty("Url", issueUrl(issue));
        out.addProperty("TitleGuid", str(title, "Guid"));
        out.addProperty("TitleName", str(title, "Name"));
        out.addProperty("TitleId", title.get("TitleId").getAsInt());
        out.addProperty("TitleSynopsis", str(title, "TitleSynopsis"));
        out.addProperty("ClientGuid", str(title, "ClientGuid"));
        out.addProperty("ClientName", str(title, "ClientName"));
        out.addProperty("AllowSearch", title.get("allowSearch").getAsBoolean());
        out.addProperty("LanguageCode", "en");
        out.addProperty("CountryCode", "GB");
        if (owns(user, issue)) {
            out.addProperty("PricingTier", 0);
        }
        return out;
    }

    /** The title as the app reads it; its cover is the latest issue's. */
    JsonObject titleOut(JsonObject title, User user) {
        JsonObject out = wire(title);
        List<JsonObject> issues = issuesOf(title);
        out.addProperty("TitleGuid", str(title, "Guid"));
        out.addProperty("TitleName", str(title, "Name"));
        out.addProperty("ThumbnailUrl", issueUrl(issues.get(0)));
        out.addProperty("LanguageCode", "en");
        out.addProperty("CountryCode", "GB");
        for (int i = 1; i < 3 && i < issues.size(); i++) {
            out.addProperty("ThumbnailUrl" + (i + 1), issueUrl(issues.get(i)));
        }
        for (JsonElement option : array(title, "subscriptions")) {
            if (!option.getAsJsonObject().get("IsAutorenewable").getAsBoolean()) {
                out.addProperty("BasicSubInAppString", str(option.getAsJsonObject(), "InAppPurchaseString"));
                break;
            }
        }
        Sub sub = user == null ? null : user.subs.get(str(title, "Guid").toLowerCase(Locale.ROOT));
        if (sub != null) {
            JsonArray active = new JsonArray();
            active.add(subscription(title, user));
            out.add("listActiveSubscriptionInfoAppData", active);
        }
        return out;
    }

    /** The user's subscription state for a title, with the title's offers that are enabled. */
    JsonObject subscription(JsonObject title, User user) {
        Sub sub = user == null ? null : user.subs.get(str(title, "Guid").toLowerCase(Locale.ROOT));
        JsonObject out = new JsonObject();
        JsonArray offers = new JsonArray();
        for (JsonElement option : array(title, "subscriptions")) {
            if (option.getAsJsonObject().get("Enabled").getAsBoolean()) {
                offers.add(option);
            }
        }
        boolean active = sub != null && sub.expiresInDays > 0;
        out.addProperty("SubsRemaining", sub == null ? 0 : sub.credits);
        out.addProperty("HasActiveSubscription", active);
        out.addProperty("Frequency", title.get("frequency").getAsInt());
        if (active) {
            out.addProperty("AndroidAutorenewableExpiryTime", String.valueOf(mStart + sub.expiresInDays * DAY));
        }
        out.add("ListSubsInfoAppData", offers);
        return out;
    }

    private JsonObject login(User user, String device) {
        JsonObject out = new JsonObject();
        out.addProperty("Email", user.email != null ? user.email : device);
        out.addProperty("UserId", user.userId);
        out.addProperty("UserGuid", user.guid);
        out.addProperty("FreeIssueReceived", user.freeIssueReceived);
        return out;
    }

    private JsonObject settings(User user, JsonObject title) {
        String key = str(title, "Guid").toLowerCase(Locale.ROOT);
        JsonObject settings = user.settings.get(key);
        if (settings == null) {
            settings = new JsonObject();
            settings.addProperty("TitleGuid", str(title, "Guid"));
            settings.addProperty("TitleName", str(title, "Name"));
            settings.addProperty("Active", true);
            settings.addProperty("OptIn", user.optIn);
            settings.addProperty("PartnerOptIn", user.partnerOptIn);
            user.settings.put(key, settings);
        }
        return settings;
    }

    /** Titles the user owns an issue of, subscribes to or may proof. */
    private List<JsonObject> userTitles(User user) {
        List<JsonObject> titles = new ArrayList<>();
        for (JsonObject title : mTitles.values()) {
            String guid = str(title, "Guid").toLowerCase(Locale.ROOT);
            boolean has = user != null && (user.subs.containsKey(guid) || user.proofing.contains(guid));
            for (JsonObject issue : issuesOf(title)) {
                has |= user != null && user.owned.contains(issue.get("Id").getAsInt());
            }
            if (has) {
                titles.add(title);
            }
        }
        return titles;
    }

    /** How many users own an issue of the title or subscribe to it: the order of "top" lists. */
    private int popularity(JsonObject title) {
        int count = 0;
        for (User user : mUsers.values()) {
            count += userTitles(user).contains(title) ? 1 : 0;
        }
        return count;
    }

    // ---------------------------------------------------------------- the API

    /** The whole JSON answer for an API path (lowercase, no leading slash), or null if unknown. */
    synchronized JsonObject answer(String path, Map<String, String> q, String body) {
        User user = user(q.get("userguid"));
        JsonObject title = title(q.get("titleguid"));
        JsonObject issue = issue(q.containsKey("issueid") ? q.get("issueid") : String.valueOf(q.get("issue")));
        String device = q.containsKey("amazonid") ? "amazon:" + q.get("amazonid") : "android:" + q.get("androidid");
        if (path.startsWith("textmode/index/")) {
            JsonObject textIssue = issue(path.substring("textmode/index/".length()));
            if (textIssue == null) {
                return null;
            }
            JsonObject payload = new JsonObject();
            payload.add("articles", array(textIssue, "articles"));
            JsonObject out = new JsonObject();
            out.add("payload", payload);
            return out;
        }
        switch (path) {
            // catalogue of one title
            case "getissues/getissues": {
                if (title == null) {
                    return fail("Unknown title");
                }
                JsonArray issues = new JsonArray();
                for (JsonObject i : issuesOf(title)) {
                    issues.add(issueOut(i, user));
                }
                JsonObject value = new JsonObject();
                value.add("ListIssueAppData", issues);
                value.addProperty("TitleName", str(title, "Name"));
                return ok(value);
            }
            case "getissuecontents/getissuecontents":
                return issue == null ? fail("Unknown issue") : ok(array(issue, "contents"));
            case "getissuehyperlinks/getissuehyperlinks":
                return issue == null ? fail("Unknown issue")
                        : ok(array(issue, "true".equals(q.get("custombuild")) ? "customPickers" : "pickers"));
            case "textsearch_issue.ashx":
                return issue == null ? fail("Unknown issue") : ok(search(issue, q.get("chars")));
            case "textsearch_title.ashx": {
                JsonObject searched = title(q.get("title"));
                if (searched == null) {
                    return fail("Unknown title");
                }
                int pages = 0;
                for (JsonObject i : issuesOf(searched)) {
                    pages += search(i, q.get("chars")).size();
                }
                return answer(pages > 0, null, pages + " pages match \"" + q.get("chars") + "\"");
            }
            case "checkappversion/checkappversion":
                return title == null ? fail("Unknown title") : answer(q.get("appversion") != null, null, "Version " + q.get("appversion"));
            case "checkserver/checkserver":
                return ok(null);
            case "home/getlayout": {
                if (title == null) {
                    return fail("Unknown title");
                }
                JsonObject layout = title.getAsJsonObject("layout").deepCopy();
                if (!layout.has("AppParams")) {
                    layout.add("AppParams", new JsonParser().parse("{ShowLogin: true, ShowPurchasing: true, ShowVouchers: true}"));
                }
                layout.add("ActiveSubscriptionInfoAppData", subscription(title, user));
                return ok(layout);
            }
            case "getsubscriptioninfo/getsubscriptioninfo":
                return title == null ? fail("Unknown title") : ok(subscription(title, user));
            case "getsubscriptioninfo/getprintsubscriptioninfo": {
                if (title == null) {
                    return fail("Unknown title");
                }
                JsonObject print = title.getAsJsonObject("printSubscription");
                JsonObject value = new JsonObject();
                value.addProperty("HasPrintSubscription", print != null);
                value.addProperty("ActivationButtonText", print == null ? null : str(print, "ActivationButtonText"));
                return ok(value);
            }
            case "getpublisherinfo/getpublishertitlesinfo": {
                if (title == null) {
                    return fail("Unknown title");
                }
                JsonArray titles = new JsonArray();
                for (JsonObject t : mTitles.values()) {
                    if (t != title && str(t, "ClientGuid").equals(str(title, "ClientGuid"))) {
                        titles.add(titleOut(t, user));
                    }
                }
                JsonObject value = new JsonObject();
                value.add("PublisherTitlesInfo", titles);
                return ok(value);
            }

            // accounts
            case "android/androididsignin":
            case "amazon/amazonidsignin": {
                if (device.endsWith(":") || device.endsWith(":null")) {
                    return fail("No device id");
                }
                User signedIn = mUsers.get(mDevices.get(device));
                if (signedIn == null) {
                    JsonObject none = new JsonObject();
                    none.add("Email", JsonNull.INSTANCE);
                    none.add("UserId", JsonNull.INSTANCE);
                    return ok(none);
                }
                return ok(login(signedIn, deviceId(device)));
            }
            case "android/registeranonandroiduser":
            case "amazon/registeranonamazonuser": {
                if (device.endsWith(":") || device.endsWith(":null")) {
                    return fail("No device id");
                }
                User anon = mUsers.get(mDevices.get(device));
                return ok(login(anon != null ? anon : newUser(device), deviceId(device)));
            }
            case "android/unlinkaccount": {
                if (!mDevices.containsKey(device)) {
                    return fail("This device is not signed in");
                }
                return ok(login(newUser(device), deviceId(device)));
            }
            case "android/androidlinkaccounts":
            case "amazon/amazonlinkaccounts": {
                User account = byEmail(q.get("email"));
                if (account == null || !account.password.equals(q.get("password"))) {
                    return fail("Wrong email or password");
                }
                User current = mUsers.get(mDevices.get(device));
                if (current != null && current != account && current.email == null) {
                    account.owned.addAll(current.owned);
                    account.freeIssueReceived |= current.freeIssueReceived;
                    mUsers.remove(current.guid.toLowerCase(Locale.ROOT));
                }
                mDevices.put(device, account.guid.toLowerCase(Locale.ROOT));
                return ok(null, "Accounts linked");
            }
            case "android/androidregister":
            case "amazon/amazonregister": {
                String email = q.get("email") == null ? "" : q.get("email").trim();
                String password = decode(q.get("password"));
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return fail("Enter a valid email address");
                } else if (password == null || password.isEmpty()) {
                    return fail("Enter a password");
                } else if (byEmail(email) != null) {
                    return fail("An account already exists for " + email);
                }
                User current = mUsers.get(mDevices.get(device));
                User account = current != null && current.email == null ? current : newUser(device);
                account.email = email;
                account.password = password;
                account.optIn = "true".equals(q.get("optin"));
                account.partnerOptIn = "true".equals(q.get("partneroptin"));
                return ok(null, "Registered " + email);
            }
            case "login/loginpmandroid":
            case "login/loginproofingapp": {
                User account = byEmail(q.get("email"));
                if (account == null || !account.password.equals(q.get("password"))) {
                    return fail("Wrong email or password");
                } else if (path.endsWith("proofingapp") && (title == null || !account.proofing.contains(str(title, "Guid").toLowerCase(Locale.ROOT)))) {
                    return fail(account.email + " may not proof this title");
                }
                return ok(login(account, null));
            }
            case "login/isanuser":
                return answer(byEmail(q.get("email")) != null, null, q.get("email"));
            case "login/passwordrecovery":
                return byEmail(q.get("email")) == null ? fail("No account for " + q.get("email"))
                        : ok(null, "A reset link was sent to " + q.get("email"));

            // purchases and claims
            case "purchase/createfreeappleuserpurchase": {
                if (user == null || issue == null) {
                    return fail(user == null ? "Unknown user" : "Unknown issue");
                }
                if (!owns(user, issue)) {
                    boolean free = bool(issue, "Free") || issue.get("PricingTier").getAsInt() == -1;
                    boolean welcome = bool(issue, "complimentary") && user.email != null && !user.freeIssueReceived;
                    if (!free && !welcome) {
                        return fail(str(issue, "Name") + " is not free");
                    }
                    user.freeIssueReceived |= !free;
                    user.owned.add(issue.get("Id").getAsInt());
                }
                return ok(issueOut(issue, user));
            }
            case "subscriptioncreditpurchase/subscriptioncreditpurchase": {
                if (user == null || issue == null) {
                    return fail(user == null ? "Unknown user" : "Unknown issue");
                }
                Sub sub = user.subs.get(str(titleOf(issue), "Guid").toLowerCase(Locale.ROOT));
                if (!owns(user, issue)) {
                    if (sub == null || sub.credits <= 0) {
                        return fail("No subscription credits left for " + str(titleOf(issue), "Name"));
                    }
                    sub.credits--;
                    user.owned.add(issue.get("Id").getAsInt());
                }
                return ok(issueOut(issue, user));
            }
            case "androidpurchase/issuepurchase":
            case "amazonpurchase2/issuepurchase":
            case "amazonpurchase2/issuepurchasepm":
            case "createsubscription/createandroidautorenewablesubscription2":
            case "androidpurchase/createandroidcreditbasesubscription":
            case "amazonpurchase2/createsubscription":
            case "amazonpurchase2/createsubscriptionpm":
                return fail(UNPAID);
            case "gifts/usegiftcode":
            case "gifts/usegiftcodepm":
                return useGiftCode(user, title, q.get("giftcode"));

            // store screens
            case "getcategories/getcategories": {
                JsonObject value = new JsonObject();
                value.add("Categories", mStore.getAsJsonArray("categories"));
                return ok(value);
            }
            case "gettitlesforsubcategory/gettitlesforsubcategory": {
                JsonArray titles = new JsonArray();
                for (JsonObject t : mTitles.values()) {
                    if (String.valueOf(t.get("subCategoryId").getAsInt()).equals(q.get("subcategoryid"))) {
                        titles.add(titleOut(t, user));
                    }
                }
                return ok(titles);
            }
            case "getcrosspromotions/getrandomtitlesfromtitlesubcategory": {
                if (title == null) {
                    return fail("Unknown title");
                }
                List<JsonObject> same = new ArrayList<>();
                for (JsonObject t : mTitles.values()) {
                    if (t != title && t.get("subCategoryId").equals(title.get("subCategoryId"))) {
                        same.add(t);
                    }
                }
                Collections.shuffle(same, new Random(str(title, "Guid").hashCode()));
                return ok(titles(same, user, integer(q, "amount")));
            }
            case "getcategories/gettopcategoryissuespaged":
            case "getcategories/getlatestcategoryissuespaged": {
                List<JsonObject> issues = new ArrayList<>();
                boolean top = path.contains("top");
                for (JsonObject t : mTitles.values()) {
                    if (String.valueOf(categoryOf(t)).equals(q.get("categoryid"))) {
                        for (JsonObject i : top ? issuesOf(t).subList(0, 1) : issuesOf(t)) {
                            if (top || daysAgo(i) <= integer(q, "days")) {
                                issues.add(i);
                            }
                        }
                    }
                }
                issues.sort(top ? Comparator.comparingInt((JsonObject i) -> -popularity(titleOf(i))).thenComparingInt(this::daysAgo)
                        : Comparator.comparingInt(this::daysAgo));
                int amount = Math.max(0, integer(q, "amount"));
                int from = Math.min(issues.size(), integer(q, "page") * amount);
                return ok(issues(issues.subList(from, Math.min(issues.size(), from + amount)), user, amount));
            }
            case "gettopsubscriptions/gettopsubscriptions": {
                List<JsonObject> titles = new ArrayList<>();
                for (JsonObject t : mTitles.values()) {
                    for (JsonElement offer : subscription(t, null).getAsJsonArray("ListSubsInfoAppData")) {
                        if ("true".equals(q.get("showautorenewables")) || !bool(offer.getAsJsonObject(), "IsAutorenewable")) {
                            titles.add(t);
                            break;
                        }
                    }
                }
                titles.sort(Comparator.comparingInt((JsonObject t) -> -popularity(t)).thenComparing(t -> str(t, "Name")));
                return ok(titles(titles, user, integer(q, "amount")));
            }
            case "getissues/getfeaturedissues": {
                List<JsonObject> issues = new ArrayList<>();
                for (JsonObject t : mTitles.values()) {
                    JsonObject latest = issuesOf(t).get(0);
                    if (daysAgo(latest) <= integer(q, "days")) {
                        issues.add(latest);
                    }
                }
                issues.sort(Comparator.comparingInt(this::daysAgo));
                return ok(issues(issues, user, issues.size()));
            }
            case "getissues/getlatestepubissues":
            case "getissues/getlatestcustomissues": {
                List<JsonObject> issues = new ArrayList<>();
                for (JsonObject i : mIssues.values()) {
                    boolean kind = path.contains("epub") ? bool(i, "HasEPub") : bool(i, "Custom") || bool(i, "CustomOnly");
                    if (kind && daysAgo(i) <= integer(q, "days")) {
                        issues.add(i);
                    }
                }
                issues.sort(Comparator.comparingInt(this::daysAgo));
                return ok(issues(issues, user, integer(q, "amount")));
            }
            case "getpmpromotions/getpmpromotions": {
                JsonArray promotions = new JsonArray();
                for (JsonElement p : mStore.getAsJsonArray("promotions")) {
                    JsonObject promotion = wire(p.getAsJsonObject());
                    JsonArray issues = new JsonArray();
                    for (JsonElement id : array(p.getAsJsonObject(), "issues")) {
                        issues.add(issueOut(mIssues.get(id.getAsInt()), user));
                    }
                    JsonArray titles = new JsonArray();
                    for (JsonElement guid : array(p.getAsJsonObject(), "titles")) {
                        titles.add(titleOut(title(guid.getAsString()), user));
                    }
                    promotion.add("Issues", issues);
                    promotion.add("Titles", titles);
                    promotions.add(promotion);
                }
                JsonObject value = new JsonObject();
                value.add("Promotions", promotions);
                return ok(value);
            }
            case "getallusertitles/getallusertitles":
                return user == null ? fail("Unknown user") : ok(titles(userTitles(user), user, Integer.MAX_VALUE));
            case "getlatestissues/getuserlatestissues": {
                if (user == null) {
                    return fail("Unknown user");
                }
                List<JsonObject> issues = new ArrayList<>();
                for (JsonObject t : userTitles(user)) {
                    for (JsonObject i : issuesOf(t)) {
                        if (daysAgo(i) <= integer(q, "days")) {
                            issues.add(i);
                        }
                    }
                }
                issues.sort(Comparator.comparingInt(this::daysAgo));
                return ok(issues(issues, user, integer(q, "amount")));
            }
            case "getissues/getrecommendedusertitles": {
                if (user == null) {
                    return fail("Unknown user");
                }
                List<JsonObject> mine = userTitles(user);
                JsonArray titles = new JsonArray();
                for (JsonObject t : mTitles.values()) {
                    for (JsonObject reason : mine) {
                        if (!mine.contains(t) && categoryOf(t) == categoryOf(reason) && titles.size() < integer(q, "amount")) {
                            JsonObject out = titleOut(t, user);
                            out.addProperty("ReferredName", str(reason, "Name"));
                            titles.add(out);
                            break;
                        }
                    }
                }
                return ok(titles);
            }
            case "getcomplimentaryissues/getregistrationcomplimentaryissues": {
                // Offered to visitors too: the app may ask before its device is signed in.
                List<JsonObject> issues = new ArrayList<>();
                for (JsonObject i : mIssues.values()) {
                    if (bool(i, "complimentary") && (user == null || !user.freeIssueReceived) && !owns(user, i)) {
                        issues.add(i);
                    }
                }
                return ok(issues(issues, user, issues.size()));
            }
            case "search/searchv2":
            case "search/suggestions": {
                String text = decode(q.get("searchtext"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject t : mTitles.values()) {
                    String name = str(t, "Name").toLowerCase(Locale.ROOT);
                    String all = (name + " " + str(t, "TitleSynopsis") + " " + str(t, "ClientName")).toLowerCase(Locale.ROOT);
                    boolean match = text != null && !text.trim().isEmpty();
                    for (String word : text == null ? new String[0] : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                        match &= path.endsWith("suggestions") ? (" " + name).contains(" " + word) : all.contains(word);
                    }
                    if (match) {
                        found.add(t);
                    }
                }
                return ok(titles(found, user, path.endsWith("suggestions") ? 5 : Integer.MAX_VALUE));
            }
            case "points/getuserpointbalance":
            case "points/getuserpendingpoints":
                return user == null ? fail("Unknown user") : ok(path.endsWith("pendingpoints") ? user.pendingPoints : user.points);
            case "gettitlesforstoreid/gettitlesforstoreid": {
                JsonElement client = mStore.getAsJsonObject("clientStores").get(q.get("storeid"));
                List<JsonObject> titles = new ArrayList<>();
                for (JsonObject t : mTitles.values()) {
                    if (client == null || client.getAsString().equals(str(t, "ClientGuid"))) {
                        titles.add(t);
                    }
                }
                return ok(titles(titles, user, Integer.MAX_VALUE));
            }
            case "getissues/gettitlefromslug": {
                for (JsonObject t : mTitles.values()) {
                    if (trimSlash(q.get("slugurl")).endsWith("/" + str(t, "slug")) || trimSlash(q.get("slugurl")).equals(str(t, "slug"))) {
                        return ok(titleOut(t, user));
                    }
                }
                return fail("No title at " + q.get("slugurl"));
            }
            case "getissues/getissuebyreaderurl": {
                for (JsonObject i : mIssues.values()) {
                    if (trimSlash(q.get("readerurl")).endsWith("/" + str(titleOf(i), "slug") + "/" + slug(str(i, "Name")))) {
                        JsonArray issues = new JsonArray();
                        issues.add(issueOut(i, user));
                        JsonObject value = new JsonObject();
                        value.add("ListIssueAppData", issues);
                        value.addProperty("TitleName", str(titleOf(i), "Name"));
                        return ok(value);
                    }
                }
                return fail("No issue at " + q.get("readerurl"));
            }

            // notifications and e-mail settings
            case "useroptin/getuserissuenotification":
            case "useroptin/gettitleusercontactpreferences":
            case "useroptin/setuserissuenotification":
            case "useroptin/settitleusercontactpreferences": {
                if (user == null || title == null) {
                    return fail(user == null ? "Unknown user" : "Unknown title");
                }
                JsonObject settings = settings(user, title);
                if (q.containsKey("notification")) {
                    settings.addProperty("Active", "true".equals(q.get("notification")));
                }
                if (path.startsWith("useroptin/set") && q.containsKey("optin")) {
                    settings.addProperty("OptIn", "true".equals(q.get("optin")));
                    settings.addProperty("PartnerOptIn", "true".equals(q.get("partneroptin")));
                }
                return ok(settings);
            }
            case "useroptin/getalluserissuenotifications":
            case "useroptin/getalltitleusercontactpreferences": {
                if (user == null) {
                    return fail("Unknown user");
                }
                Set<JsonObject> titles = new HashSet<>(userTitles(user));
                JsonArray all = new JsonArray();
                for (JsonObject t : mTitles.values()) {
                    if (titles.contains(t) || user.settings.containsKey(str(t, "Guid").toLowerCase(Locale.ROOT))) {
                        all.add(settings(user, t));
                    }
                }
                return ok(all);
            }
            case "useroptin/setpushnotificationoptions":
                if (user == null || q.get("devicetoken") == null) {
                    return fail("Unknown user");
                }
                user.pushToken = "true".equals(q.get("pushenabled")) ? q.get("devicetoken") : null;
                return ok(null);

            // reports
            case "android/sendreferrallink": {
                JsonObject referral = body == null ? null : new JsonParser().parse(body).getAsJsonObject();
                if (referral == null || user(str(referral, "UserGuid")) == null || title(str(referral, "TitleGuid")) == null) {
                    return fail("Unknown user or title");
                }
                referral.addProperty("report", "referral");
                mReports.add(referral);
                return ok(null);
            }
            case "amazon/missinginapp": {
                JsonObject report = new JsonObject();
                report.addProperty("report", "missinginapp");
                report.addProperty("appname", decode(q.get("appname")));
                report.addProperty("missingiaps", decode(q.get("missingiaps")));
                mReports.add(report);
                return ok(null);
            }
            case "issueread/issuefirstread":
            case "issueread/issuefirstread2pages": {
                if (user == null || issue == null) {
                    return fail(user == null ? "Unknown user" : "Unknown issue");
                }
                JsonObject out = ok(null);
                out.addProperty("value", mIssueReads.add(path + " " + user.guid + " " + issue.get("Id")));
                return out;
            }
            default:
                return null;
        }
    }

    /** Page answers for a text search: every page whose articles or contents hold all the words. */
    JsonArray search(JsonObject issue, String chars) {
        JsonArray results = new JsonArray();
        String[] words = chars == null ? new String[0] : chars.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (int page = 0; page < issue.get("NumberOfPages").getAsInt() && words.length > 0 && !words[0].isEmpty(); page++) {
            StringBuilder text = new StringBuilder();
            for (JsonElement a : array(issue, "articles")) {
                JsonObject article = a.getAsJsonObject();
                if (article.get("PageFrom").getAsInt() <= page + 1 && page + 1 <= article.get("PageTo").getAsInt()) {
                    text.append(str(article, "Title")).append(". ").append(str(article, "Content").replaceAll("<[^>]*>", "")).append(' ');
                }
            }
            for (JsonElement c : array(issue, "contents")) {
                if (c.getAsJsonObject().get("PageNumber").getAsInt() == page) {
                    text.append(str(c.getAsJsonObject(), "Description")).append(". ").append(str(c.getAsJsonObject(), "Tagline")).append(' ');
                }
            }
            String lower = text.toString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= lower.contains(word);
            }
            if (all) {
                int at = lower.indexOf(words[0]);
                JsonObject result = new JsonObject();
                result.addProperty("PageNumber", page);
                result.addProperty("Text", text.substring(Math.max(0, at - 40), Math.min(text.length(), at + 80)).trim());
                results.add(result);
            }
        }
        return results;
    }

    /** The print-subscription activation page that the app opens in a web view. */
    synchronized String activationPage(Map<String, String> q) {
        JsonObject title = title(q.get("titleguid"));
        User user = user(q.get("userguid"));
        JsonObject print = title == null ? null : title.getAsJsonObject("printSubscription");
        String message;
        if (user == null || print == null) {
            message = "There is no print subscription to activate here.";
        } else if (q.get("subscriber") == null) {
            message = "Enter the subscriber number printed on your address label.";
        } else if (!array(print, "subscriberNumbers").contains(new JsonPrimitive(q.get("subscriber").trim().toUpperCase(Locale.ROOT)))) {
            message = "That subscriber number is not on the list for " + str(title, "Name") + ".";
        } else {
            Sub sub = user.subs.computeIfAbsent(str(title, "Guid").toLowerCase(Locale.ROOT), k -> new Sub());
            sub.fromDaysAgo = Math.max(sub.fromDaysAgo, daysAgo(issuesOf(title).get(0)));
            sub.expiresInDays = Math.max(sub.expiresInDays, 365);
            return "<html><body><p>Activated.</p><a href=\"ActivateSubscriptionComplete.aspx\">Continue</a></body></html>";
        }
        return "<html><body><p>" + message + "</p><form action=\"ActivateSubscription.aspx\">"
                + "<input type=\"hidden\" name=\"userguid\" value=\"" + q.get("userguid") + "\"/>"
                + "<input type=\"hidden\" name=\"titleguid\" value=\"" + q.get("titleguid") + "\"/>"
                + "<input name=\"subscriber\"/><input type=\"submit\" value=\"Activate\"/></form></body></html>";
    }

    private JsonObject useGiftCode(User user, JsonObject title, String code) {
        JsonObject gift = null;
        for (JsonElement g : mStore.getAsJsonArray("giftCodes")) {
            if (code != null && str(g.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) {
                gift = g.getAsJsonObject();
            }
        }
        if (gift == null) {
            return fail("Unknown gift code");
        } else if (mUsedGiftCodes.contains(str(gift, "code"))) {
            return fail("This gift code has already been used");
        } else if (user == null) {
            return fail("Unknown user");
        } else if (title == null || !str(gift, "titleGuid").equalsIgnoreCase(str(title, "Guid"))) {
            return fail("This gift code is for " + str(title(str(gift, "titleGuid")), "Name"));
        }
        mUsedGiftCodes.add(str(gift, "code"));
        if (gift.has("issueId")) {
            JsonObject issue = mIssues.get(gift.get("issueId").getAsInt());
            user.owned.add(issue.get("Id").getAsInt());
            return ok(null, str(issue, "Name") + " is now in your library");
        }
        Sub sub = user.subs.computeIfAbsent(str(title, "Guid").toLowerCase(Locale.ROOT), k -> new Sub());
        sub.credits += gift.get("credits").getAsInt();
        return ok(null, gift.get("credits").getAsInt() + " issue credits added for " + str(title, "Name"));
    }

    private User newUser(String device) {
        User user = new User();
        user.userId = String.valueOf(mNextUserId++);
        user.guid = UUID.randomUUID().toString();
        mUsers.put(user.guid, user);
        mDevices.put(device, user.guid);
        return user;
    }

    private User byEmail(String email) {
        for (User user : mUsers.values()) {
            if (user.email != null && email != null && user.email.equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    private JsonArray issues(List<JsonObject> issues, User user, int amount) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < issues.size() && i < amount; i++) {
            out.add(issueOut(issues.get(i), user));
        }
        return out;
    }

    private JsonArray titles(List<JsonObject> titles, User user, int amount) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < titles.size() && i < amount; i++) {
            out.add(titleOut(titles.get(i), user));
        }
        return out;
    }

    // ---------------------------------------------------------------- small helpers

    static JsonObject ok(JsonElement value) {
        return answer(true, value, null);
    }

    static JsonObject ok(JsonElement value, String message) {
        return answer(true, value, message);
    }

    static JsonObject fail(String message) {
        return answer(false, null, message);
    }

    static JsonObject answer(boolean success, JsonElement value, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("message", message);
        out.add("value", value);
        return out;
    }

    /** The data object's PascalCase members: the ones the app reads. */
    private static JsonObject wire(JsonObject data) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            if (Character.isUpperCase(entry.getKey().charAt(0))) {
                out.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    private static int integer(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String trimSlash(String url) {
        return url == null ? "" : url.toLowerCase(Locale.ROOT).replaceAll("/+$", "");
    }

    private static String deviceId(String device) {
        return device.substring(device.indexOf(':') + 1);
    }

    /** A second decoding, for the values that the app encodes twice (passwords, search text). */
    static String decode(String value) {
        try {
            return value == null ? null : URLDecoder.decode(value, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return value;
        }
    }

    static String toJson(JsonElement element) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(element);
    }
}
