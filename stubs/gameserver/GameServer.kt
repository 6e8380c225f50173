package gameserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.torrolix.crazyworklife.base.bean.box.AcquireBox
import com.torrolix.crazyworklife.base.bean.box.OpenBoxRecordBean
import com.torrolix.crazyworklife.base.bean.box.OpenBoxRecordInfo
import com.torrolix.crazyworklife.base.bean.box.OpenBoxReward
import com.torrolix.crazyworklife.base.bean.box.UserBoxBean
import com.torrolix.crazyworklife.base.bean.exchange.BindTapxGameBean
import com.torrolix.crazyworklife.base.bean.exchange.CardExchange
import com.torrolix.crazyworklife.base.bean.exchange.CurrencyItem
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeBean
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeCardBean
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeCardInfo
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeInfo
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeRecordBean
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeRecordInfo
import com.torrolix.crazyworklife.base.bean.exchange.GoldStoreBuy
import com.torrolix.crazyworklife.base.bean.exchange.GoldStoreLogBean
import com.torrolix.crazyworklife.base.bean.exchange.GoldStoreLogInfo
import com.torrolix.crazyworklife.base.bean.exchange.UploadFileBean
import com.torrolix.crazyworklife.base.bean.glad.GlAd
import com.torrolix.crazyworklife.base.bean.glad.GlAdInfo
import com.torrolix.crazyworklife.base.bean.invite.ActiveLog
import com.torrolix.crazyworklife.base.bean.invite.InputCode
import com.torrolix.crazyworklife.base.bean.invite.InviteCodeStatus
import com.torrolix.crazyworklife.base.bean.invite.InviteListInfo
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawBean
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawInfo
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawReward
import com.torrolix.crazyworklife.base.bean.prop.PropInfo
import com.torrolix.crazyworklife.base.bean.prop.PropLevelBean
import com.torrolix.crazyworklife.base.bean.prop.RequestProp
import com.torrolix.crazyworklife.base.bean.prop.UpdatePropLevel
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.base.bean.skin.SkinInfoBean
import com.torrolix.crazyworklife.base.bean.skin.SkinRequestBean
import com.torrolix.crazyworklife.base.bean.store.StoreAdInfo
import com.torrolix.crazyworklife.base.bean.store.StoreAdReward
import com.torrolix.crazyworklife.base.bean.store.WelfareBean
import com.torrolix.crazyworklife.base.bean.updatebox.UpdateBoxBean
import com.torrolix.crazyworklife.base.bean.user.IndexSignReward
import com.torrolix.crazyworklife.base.bean.user.InviteRewardBean
import com.torrolix.crazyworklife.base.bean.user.LinkInviteBean
import com.torrolix.crazyworklife.base.bean.user.LoginInfoBean
import com.torrolix.crazyworklife.base.bean.user.UserBean
import com.torrolix.crazyworklife.base.bean.user.UserInfo
import com.torrolix.crazyworklife.base.result.ApiResult
import java.math.BigDecimal
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import javax.crypto.Cipher
import unnamed.AesCipher
import unnamed.AesKeyHelper
import unnamed.Base64Helper
import unnamed.ErrorInfo
import unnamed.Md5Utils

/**
 * A stand-in for the game's server, which can't be had here: a small HTTP server on the loopback
 * port of the app's base URL (res/values/config.xml) that answers every StoreApi call from one
 * in-memory state per device. It also serves the privacy page of the setting privacy_url.
 *
 * It reads a request the way the app writes it: the reqTag header, RSA-decrypted with the private
 * half of the key pair whose public half is assets/animtionlife.json, is the sign; the last 16
 * characters of the sign are the AES key of the body (through the app's own AesCipher), and reqID
 * must be the MD5 of "body###plain". A device is known by the fingerprint of its authDevice
 * request, afterwards by the iceToken handed out there. Answers are {code:1, message, data}, or
 * another code with a message when the request can't be met. Values the app decodes (prop prices,
 * box ids) go out encrypted with the app's key, through AesCipher and AesKeyHelper.getAesKey.
 *
 * Test switches: setGold(token, gold) gives the device signed in with that token its gold;
 * `GameServer.standInStartDiamonds` is the diamonds a new device starts with (default 0); the
 * properties updateUrl, forceUpdate, houseAd, checkMode, accountStatus, unavailable and admoDisable
 * below.
 *
 * Start: `mvn -q compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java
 * -Dexec.mainClass=gameserver.GameServerKt -Dexec.classpathScope=compile` (optional argument:
 * another port).
 */
class GameServer(private val port: Int = DEFAULT_PORT) {
    private val gson = Gson()
    private val byFingerprint = HashMap<String, Device>()
    private val byToken = HashMap<String, Device>()
    private val files = ArrayList<ByteArray>()
    private var server: HttpServer? = null

    /** A newer version for authDevice to offer: where to get it (null offers none), and whether it must be taken. */
    var updateUrl: String? = null
    var forceUpdate = false

    /** The house ad that getGlAd offers (null offers none). */
    var houseAd: GlAdInfo? = null

    /** The review mode (checkMode) and the account's status (1 in good standing) that the sign-in sends. */
    var checkMode = false
    var accountStatus = 1

    /** While true, every call is answered as by a server down for maintenance (code 503). */
    var unavailable = false

    /** While true, the sign-in and each box won answer admoDisable: the app shows no interstitials. */
    var admoDisable = false

    /** The request being answered: its device (null before authDevice) and its decrypted body. */
    private class Call(val device: Device?, val params: JsonObject, val raw: ByteArray, val contentType: String) {
        val user get() = device ?: throw ErrorInfo(401, "please sign in again")
        fun int(name: String) = params.get(name)?.asInt ?: 0
        fun str(name: String) = params.get(name)?.asString ?: ""
    }

    private class Box(val id: Int, val type: Int)

    private class Device(val token: String, val uid: String, val inviteCode: String) {
        var gold = 0
        var diamonds = standInStartDiamonds
        var money = "0"
        var level = 1
        var openExchange = false
        var progress = 0
        var nextBoxId = 1
        val boxes = ArrayList<Box>()
        val boxRecords = ArrayList<OpenBoxRecordInfo>()
        val propLevels = intArrayOf(1, 1, 1)
        val propCounts = intArrayOf(1, 1, 1)
        var draws = 0
        var signTime = 0L
        val skins = mutableSetOf(1)
        val backgrounds = mutableSetOf(1)
        var invitedBy: String? = null
        var invitedAt: String? = null
        /** The devices that entered this one's code, the latest first. */
        val friends = ArrayList<Device>()
        val welfare = IntArray(3)
        var tapxName: String? = null
        /** The Google (1) or Facebook (2) account bound to this guest, by login. */
        var account: LoginInfoBean? = null
        val exchanges = ArrayList<ExchangeRecordInfo>()
        val goldLog = ArrayList<GoldStoreLogInfo>()
    }

    private val handlers: Map<String, (Call) -> Any?> = mapOf(
        "authDevice" to ::authDevice,
        "login" to { c ->
            val account = gson.fromJson(c.params.get("loginInfo"), LoginInfoBean::class.java)
            if (account?.tpId.isNullOrEmpty() || c.int("loginType") !in 1..2) throw ErrorInfo(2, "no account to bind")
            c.user.account = account
            userBean(c.user).copy(loginType = c.int("loginType"))
        },
        "installReferrer" to { c ->
            val inviter = byFingerprint.values.firstOrNull { it.inviteCode == c.str("callbackData") && it !== c.user }
            if (inviter != null) c.user.openExchange = true
            LinkInviteBean(c.user.openExchange)
        },
        "getIndexSignReward" to { c ->
            val d = c.user
            if (signedToday(d)) throw ErrorInfo(2, "already signed in today")
            d.signTime = System.currentTimeMillis()
            d.gold += SIGN_GOLD
            IndexSignReward(d.gold, SIGN_GOLD, secondsToTomorrow())
        },
        "getPropLevel" to { c -> PropLevelBean(MutableList(3) { propInfo(c.user, it + 1) }) },
        "updatePropLevel" to { c ->
            val d = c.user
            val i = c.int("propId") - 1
            if (i !in 0..2 || d.propLevels[i] >= MAX_PROP_LEVEL) throw ErrorInfo(2, "this skill can't be upgraded")
            // The app checks the price against its own money, which it reports only now and then.
            d.money = (BigDecimal(d.money) - propPrice(d.propLevels[i])).max(BigDecimal.ZERO).toPlainString()
            d.propLevels[i]++
            UpdatePropLevel(propInfo(d, i + 1))
        },
        "getUserProp" to { c ->
            val d = c.user
            val i = c.int("propId") - 1
            if (i !in 0..2 || d.propCounts[i] <= 0) throw ErrorInfo(2, "no prop of this kind left")
            d.propCounts[i]--
            RequestProp(i + 1, d.propCounts[i])
        },
        "submitProgress" to { c ->
            c.user.money = BigDecimal(c.str("totalMoney").ifEmpty { "0" }).toPlainString()
            c.user.progress = c.str("count").toBigDecimalOrNull()?.toInt() ?: 0
            null
        },
        "acquireBox" to { c ->
            val d = c.user
            d.boxes += Box(d.nextBoxId++, c.int("treasureType").coerceIn(1, 2))
            d.progress = 0
            AcquireBox(BOX_PROGRESS.toString(), d.boxes.last().type, d.boxRecords.isEmpty() && d.boxes.size == 1,
                currentTreasureGrade = d.level, isMaxTreasureGrade = d.level >= MAX_LEVEL, admoDisable = admoDisable)
        },
        "openBox" to { c ->
            val d = c.user
            val box = d.boxes.firstOrNull { it.id.toString() == c.str("giftBoxId") } ?: throw ErrorInfo(2, "no such box")
            d.boxes -= box
            val gold = if (box.type == 1) 50 else 150
            val diamonds = if (box.type == 1) 1 else 5
            d.gold += gold
            d.diamonds += diamonds
            d.propCounts[0]++
            d.boxRecords.add(0, OpenBoxRecordInfo(box.type, gold, diamonds, 1, now()))
            OpenBoxReward(gold, diamonds, 1)
        },
        "getUserBox" to { c ->
            val d = c.user
            UserBoxBean(encrypt(d.boxes.joinToString(",", "[", "]") { it.id.toString() }),
                d.boxes.firstOrNull()?.type ?: 1, d.boxRecords.isEmpty())
        },
        "post" to { c ->
            val (page, next, last) = page(c.user.boxRecords, c.int("pageNum"), PAGE_SIZE)
            OpenBoxRecordBean(page.toMutableList(), next, last)
        },
        "getLuckyDrawInfo" to { c -> LuckyDrawBean(c.user.draws, DRAWS_A_DAY, WHEEL.toMutableList()) },
        "getLuckyDrawReward" to { c ->
            val d = c.user
            if (d.draws >= DRAWS_A_DAY) throw ErrorInfo(2, "no draws left today")
            val item = WHEEL[d.draws++ % WHEEL.size]
            when {
                item.itemId == 1 -> d.propCounts[0] += item.num
                item.itemId % 2 == 0 -> d.gold += item.num
                else -> d.diamonds += item.num
            }
            LuckyDrawReward(item.itemId, d.gold, d.diamonds)
        },
        "updateBoxInfo" to { c ->
            val d = c.user
            UpdateBoxBean(d.account != null, canLevelUp(d),
                d.draws, DRAWS_A_DAY, d.boxRecords.size, boxesToLevelUp(d))
        },
        "updateUserBox" to { c ->
            val d = c.user
            if (!canLevelUp(d)) throw ErrorInfo(2, "open more boxes to level up")
            d.level++
            userBean(d)
        },
        "getGlAd" to { _ -> GlAd(houseAd) },
        "inviteReward" to { c ->
            InviteRewardBean(INPUT_REWARD, INVITE_REWARD, c.user.friends.size, c.user.friends.size * INVITE_REWARD,
                "http://127.0.0.1:$port/invite/${c.user.inviteCode}", 10, 10000)
        },
        "fetchInviteCodeStatus" to { c -> InviteCodeStatus(c.user.invitedBy != null, c.user.invitedBy) },
        "submitInviteCode" to { c ->
            val d = c.user
            val inviter = byFingerprint.values.firstOrNull { it.inviteCode == c.str("inviteCode") }
                ?: throw ErrorInfo(3, "unknown invite code")
            if (inviter === d || d.invitedBy != null) throw ErrorInfo(3, "this invite code can't be used")
            d.invitedBy = inviter.inviteCode
            d.invitedAt = now()
            inviter.friends.add(0, d)
            inviter.gold += INVITE_REWARD
            d.gold += INPUT_REWARD
            InputCode(d.gold)
        },
        // The friends who entered this device's code, a page of each list: those who have played
        // since (active) and those who have not.
        "getInviteList" to { c ->
            val (active, next, activeLast) = page(c.user.friends.filter { it.progress > 0 }, c.int("pageNum"), PAGE_SIZE)
            val (inactive, _, inactiveLast) = page(c.user.friends.filter { it.progress <= 0 }, c.int("pageNum"), PAGE_SIZE)
            InviteListInfo(0, next, activeLast, inactiveLast, active.map(::friendLog).toMutableList(),
                inactive.map(::friendLog).toMutableList())
        },
        "getWelfare" to { c ->
            val w = List(3) { StoreAdInfo(it + 12, WELFARE[it], c.user.welfare[it], ADS_A_DAY, c.user.welfare[it] >= ADS_A_DAY) }
            WelfareBean(w[1], w[0], w[2])
        },
        "storeAdReward" to { c ->
            val d = c.user
            val i = c.int("type") - 12
            if (i !in 0..2 || d.welfare[i] >= ADS_A_DAY) throw ErrorInfo(2, "no more rewards of this kind today")
            d.welfare[i]++
            when (i) {
                0 -> d.gold += WELFARE[0]
                1 -> d.diamonds += WELFARE[1]
                else -> d.propCounts[0] += WELFARE[2]
            }
            StoreAdReward(d.diamonds, if (i == 2) 1 else -1, d.gold)
        },
        "getBackgroundList" to { c -> skinList(c.user.backgrounds) },
        "getUserBgList" to { c -> skinList(c.user.skins) },
        "submitBackground" to { c -> unlock(c.user, c.user.backgrounds, c.int("id")) },
        "submitSelectUser" to { c -> unlock(c.user, c.user.skins, c.int("id")) },
        "exchangeList" to { _ -> ExchangeBean(GOODS.toMutableList()) },
        "goldStoreBuy" to { c ->
            val d = c.user
            val goods = GOODS.firstOrNull { it.id == c.int("productId") } ?: throw ErrorInfo(2, "no such goods")
            spendGold(d, goods.price)
            if (goods.type == 1) d.diamonds += goods.num
            d.goldLog.add(0, GoldStoreLogInfo(goods.type, goods.num, goods.price, now()))
            GoldStoreBuy(d.gold, if (goods.type == 1) d.diamonds else -1)
        },
        "goldStoreLog" to { c ->
            val (page, next, last) = page(c.user.goldLog, c.int("pageNum"), c.int("pageSize"))
            GoldStoreLogBean(page.toMutableList(), next, last)
        },
        "getIceGiftCardList" to { _ -> ExchangeCardBean(CARDS.toMutableList()) },
        "cardExchange" to { c ->
            val d = c.user
            val (card, item) = CARDS.firstNotNullOfOrNull { card -> card.currencyList.firstOrNull { it.itemId == c.str("itemId") }?.let { card to it } }
                ?: throw ErrorInfo(2, "no such gift card")
            spendGold(d, item.gold)
            d.exchanges.add(0, ExchangeRecordInfo(card.name, item.goldValue, item.gold, c.str("accountId"), 0, now()))
            CardExchange(d.gold)
        },
        "bindTapxGame" to { c ->
            c.user.tapxName = "tapx_" + Md5Utils.md5(c.str("autograph")).take(8)
            BindTapxGameBean(c.user.tapxName)
        },
        "getExchangeCheckRecord1" to { c -> exchangeRecords(c, 0) },
        "getExchangeCheckRecord2" to { c -> exchangeRecords(c, 1) },
        "getExchangeCheckRecord3" to { c -> exchangeRecords(c, 2) },
        "uploadFile" to { c ->
            c.user // signed-in devices only
            files += filePart(c.raw, c.contentType.substringAfter("boundary=").trim('"'))
            UploadFileBean("http://127.0.0.1:$port/files/${files.size - 1}")
        },
    )

    fun start(): GameServer {
        val http = bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
        http.createContext("/api/") { exchange -> exchange.use { answer(it) } }
        http.createContext("/files/") { exchange ->
            exchange.use {
                val file = files.getOrNull(it.requestURI.path.substringAfterLast('/').toIntOrNull() ?: -1)
                it.sendResponseHeaders(if (file == null) 404 else 200, if (file == null) -1 else file.size.toLong())
                file?.let { bytes -> it.responseBody.write(bytes) }
            }
        }
        http.createContext("/PrivacyPolicy.html") { exchange ->
            exchange.use {
                val page = "<html><body><h1>Privacy Policy</h1><p>Crazy Work Life keeps your game progress " +
                    "and the account you bind on its server, and nothing else.</p></body></html>"
                it.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                it.sendResponseHeaders(200, page.toByteArray().size.toLong())
                it.responseBody.write(page.toByteArray())
            }
        }
        http.start()
        server = http
        return this
    }

    /** Another run may hold the port for a while: waits up to a minute for it. */
    private fun bind(address: InetSocketAddress): HttpServer {
        repeat(120) {
            try {
                return HttpServer.create(address, 0)
            } catch (e: BindException) {
                Thread.sleep(500)
            }
        }
        return HttpServer.create(address, 0)
    }

    fun setGold(token: String, gold: Int) {
        byToken.getValue(token).gold = gold
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val result = try {
            if (unavailable) throw ErrorInfo(503, "the server is down for maintenance")
            val handler = handlers[exchange.requestURI.path.removePrefix("/api/")]
                ?: throw ErrorInfo(404, "no such method")
            ApiResult(1, "success", handler(read(exchange)))
        } catch (e: ErrorInfo) {
            ApiResult(e.code, e.msg, null)
        }
        val bytes = gson.toJson(result).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** Decrypts the request as BaseRepository encrypts it, and finds its device. */
    private fun read(exchange: HttpExchange): Call {
        val headers = exchange.requestHeaders
        val raw = exchange.requestBody.readBytes()
        val contentType = headers.getFirst("Content-Type") ?: ""
        val reqTag = headers.getFirst("reqTag") ?: throw ErrorInfo(400, "unsigned request")
        val sign = try {
            String(rsa.doFinal(Base64Helper.decode(reqTag)))
        } catch (e: Exception) {
            throw ErrorInfo(400, "bad request sign")
        }
        var params = JsonObject()
        if (raw.isNotEmpty() && !contentType.startsWith("multipart/")) {
            val body = String(raw)
            val plain = try {
                AesCipher.decryptString(body, AesKeyHelper.takeLast16(sign))
            } catch (e: Exception) {
                throw ErrorInfo(400, "bad request body")
            }
            if (headers.getFirst("reqID") != Md5Utils.md5("$body###$plain")) throw ErrorInfo(400, "bad request id")
            params = JsonParser.parseString(plain).asJsonObject
        }
        val device = if (exchange.requestURI.path.endsWith("/authDevice")) {
            val fingerprint = params.getAsJsonObject("device")?.get("fingerprint")?.asString
                ?: throw ErrorInfo(400, "no device fingerprint")
            byFingerprint.getOrPut(fingerprint) {
                val n = byFingerprint.size + 1
                Device(UUID.randomUUID().toString(), "$n", "CW%04d".format(n)).also { byToken[it.token] = it }
            }
        } else {
            byToken[headers.getFirst("iceToken") ?: ""]
        }
        return Call(device, params, raw, contentType)
    }

    private fun authDevice(c: Call) = userBean(c.user)

    private fun userBean(d: Device) = UserBean(
        showLogin = true,
        hasUpdate = updateUrl != null,
        updateUrl = updateUrl,
        force = forceUpdate,
        signStatus = signedToday(d),
        time = if (signedToday(d)) secondsToTomorrow() else 0,
        user = UserInfo(d.diamonds, d.gold, accountStatus, d.inviteCode, d.account?.icon, d.account?.tpName ?: "player${d.uid}", d.token,
            d.uid, d.progress, BOX_PROGRESS, d.level, d.money, d.level, d.tapxName != null, d.tapxName ?: "",
            d.account?.mail),
        isMaxTreasureGrade = d.level >= MAX_LEVEL,
        isOpenExchange = d.openExchange,
        admoDisable = admoDisable,
        checkMode = checkMode,
    )

    private fun friendLog(friend: Device) = ActiveLog(friend.invitedAt, INVITE_REWARD, friend.uid.toInt())

    private fun propInfo(d: Device, propId: Int): PropInfo {
        val level = d.propLevels[propId - 1]
        return PropInfo(propId, propId, level, encrypt(propPrice(level).toPlainString()), level >= MAX_PROP_LEVEL)
    }

    private fun propPrice(level: Int) = BigDecimal(100).multiply(BigDecimal(2).pow(level - 1))

    private fun boxesToLevelUp(d: Device) = d.level * 5

    private fun spendGold(d: Device, price: Int) {
        if (d.gold < price) throw ErrorInfo(2, "not enough gold")
        d.gold -= price
    }

    private fun skinList(owned: Set<Int>) =
        SkinBean(MutableList(SKIN_PRICES.size) { SkinInfoBean(it + 1, SKIN_PRICES[it], it + 1 in owned, SKIN_PRICES[it]) })

    /** Picks an owned skin, or buys it with diamonds first. */
    private fun unlock(d: Device, owned: MutableSet<Int>, id: Int): SkinRequestBean {
        val price = SKIN_PRICES.getOrNull(id - 1) ?: throw ErrorInfo(2, "no such skin")
        if (id !in owned) {
            if (d.diamonds < price) throw ErrorInfo(2, "not enough diamonds")
            d.diamonds -= price
            owned += id
        }
        return SkinRequestBean(d.diamonds)
    }

    private fun exchangeRecords(c: Call, status: Int): ExchangeRecordBean {
        val (page, next, last) = page(c.user.exchanges.filter { it.status == status }, c.int("pageNum"), PAGE_SIZE)
        return ExchangeRecordBean(page.toMutableList(), next, last)
    }

    /** Page pageNum (from 1) of list, the next page's number, and whether it is the last. */
    private fun <T> page(list: List<T>, pageNum: Int, size: Int): Triple<List<T>, Int, Boolean> {
        val from = ((pageNum.coerceAtLeast(1) - 1) * size).coerceAtMost(list.size)
        val to = (from + size.coerceAtLeast(1)).coerceAtMost(list.size)
        return Triple(list.subList(from, to), pageNum.coerceAtLeast(1) + 1, to >= list.size)
    }

    /** The bytes of the first part of a multipart body. */
    private fun filePart(raw: ByteArray, boundary: String): ByteArray {
        val text = String(raw, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")) + 4
        return text.substring(start, text.indexOf("\r\n--$boundary", start)).toByteArray(Charsets.ISO_8859_1)
    }

    private fun encrypt(plain: String) = AesCipher.encryptString(plain, AesKeyHelper.getAesKey())

    private fun day(millis: Long) = SimpleDateFormat("yyyyMMdd").format(Date(millis))

    private fun signedToday(d: Device) = day(d.signTime) == day(System.currentTimeMillis())

    /** Enough boxes opened at this level, and a level above it. */
    private fun canLevelUp(d: Device) = d.boxRecords.size >= boxesToLevelUp(d) && d.level < MAX_LEVEL

    /** The seconds left until the next day, when the daily sign-in opens again. */
    private fun secondsToTomorrow(): Long {
        val midnight = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        return (midnight.timeInMillis - System.currentTimeMillis()) / 1000
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private val privateKey by lazy { KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64Helper.decode(PRIVATE_KEY))) }

    private val rsa: Cipher
        get() = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, privateKey) }

    companion object {
        /** The port of R.string.base_url. */
        const val DEFAULT_PORT = 47321
        var standInStartDiamonds = 0
        private const val MAX_LEVEL = 10
        private const val MAX_PROP_LEVEL = 20
        private const val SIGN_GOLD = 100
        private const val DRAWS_A_DAY = 5
        /** The chest progress (money earned) that fills the progress bar and earns a box. */
        private const val BOX_PROGRESS = 1000
        private const val ADS_A_DAY = 5
        private const val INPUT_REWARD = 500
        private const val INVITE_REWARD = 1000
        private const val PAGE_SIZE = 10
        private val WELFARE = intArrayOf(200, 5, 1)
        private val SKIN_PRICES = intArrayOf(0, 50, 100, 200, 300, 500)
        /**
         * The wheel's slices; the app finds a reward's slice by its itemId, so each has its own: 1 a
         * speed prop, the other even ones gold, the odd ones diamonds.
         */
        private val WHEEL = listOf(
            LuckyDrawInfo(2, 50), LuckyDrawInfo(3, 2), LuckyDrawInfo(1, 1),
            LuckyDrawInfo(4, 200), LuckyDrawInfo(5, 10), LuckyDrawInfo(6, 100),
        )
        private val GOODS = listOf(ExchangeInfo(1, 1, 1000, 10), ExchangeInfo(2, 1, 5000, 60), ExchangeInfo(3, 2, 20000, 5), ExchangeInfo(4, 2, 50000, 15))
        private val CARDS = listOf(
            ExchangeCardInfo(1, "Google Play", "Codes are sent within 3 days.", mutableListOf("$5", "$10"),
                mutableListOf(CurrencyItem("gp5", 50000, "$5"), CurrencyItem("gp10", 100000, "$10"))),
            ExchangeCardInfo(9, "Game coins", "Enter your player number.", mutableListOf("100", "1000"),
                mutableListOf(CurrencyItem("coin100", 10000, "100"), CurrencyItem("coin1000", 100000, "1000"))),
            // ExchangeCardListActivity.WECHAT_CARD_ID: paid to the WeChat account of an uploaded QR code.
            ExchangeCardInfo(2, "WeChat cash-out", "Cash is sent to the account of your QR code within 3 days.", mutableListOf("¥10", "¥50"),
                mutableListOf(CurrencyItem("wx10", 50000, "¥10"), CurrencyItem("wx50", 250000, "¥50"))),
        )

        /** The private half of the stand-in's RSA key pair (PKCS#8, Base64). */
        private const val PRIVATE_KEY =
    "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQDYlApsKkWk2CQDaqb9KDk8rvSmotUShTL+/ibkD4iP" +
    "GJ0z4Bewtraqdkmg1dIfLSH+QvEL5ntteQbyJJZzAyb3UKVfSt8Io3uFCBjzDGi2bBQFLQEwb9L38I6H4xGKD0LUV6Ps" +
    "rJXHIg2XD1sqxigyBMBdJsW+vfGyo7ieTUKT9rDg2EyTdf5f2fJH3nt692ygCr9LDUQNAa8/0NhFvl4z98KzkazdDqJ4" +
    "HvEI51MFjF/2IZW1I1kNvcHR1aHH/6dK03ovnIpCWYc4WkG1Gt0eX7ha+vaKmVE/9edd/GDknfKZTlfjPapYOFxJcfpg" +
    "z0BiaoY5ADd8RrCVaRbVykQ5AgMBAAECggEADX571Rgf1WYvfZRW6eMTCI2Qv2kvLsOPKoVvVY+vidWWGzX/2TTT1h8f" +
    "S0lx7sYDHjJ8OP+X+nmAo0mq+L4ziVPvBIGdD+QPvXmEWcW7fdI8v8MkFdPXKIzxHypYshTCrImhXw0JxVSBKu5RVy2Y" +
    "MjWgPq2RwzwBI95A5ywX1TF7kyV54HzYGW5Rp7G4FGlqf/k9P1eUzEXYlR+GSwFv31u8k+asWvirkR8QzmF+DQDDumMe" +
    "+UCpkC5WuABFGelgmmEMmZQPC7K0M/XRi61C9UglusUpmjA4tESdWU6/KNEiKvTPrH7L/OALLGnsuxpIjOjR2ECOcVMh" +
    "HFg2dtzfmQKBgQD8iYxd52H/J8KNkSuWk+E+SP1UnCWvxva98/crlkcNfItCiEToOfgqmFgYhz21hxS/m38DND22n5Rk" +
    "DRRDitYEpWIJtbBjJ+sO08CjrLrNG688rMTJ7FxoRbCQnMsyv02PK0wiIMvlsETE7lOpcfnmVA3ssrgx6kZLuCXeIk9l" +
    "/wKBgQDbjEUOMEZzGhj0kwtZNme1oUGrLf7vMFoiTc7YHrOyeBXyAIw9cxVjvdcxRiBfRUf5mYbGuZhYMI+AOpmCYYlw" +
    "7KS0EA3NFw/PCTubg8ovMq91WoWlkww0I0YIGYA6liUGrc+5Cs4wwshUVBHUvBJFKr0kjdzwWG8AIJivauwFxwKBgCI0" +
    "y2OIzNhP3WVpjXrm6vKR1maYg+5MR+2w1wD7aQJlpUNMy/CcsYWrfvtLjktBUckmWczoTZeoA+SNdPo1GwokEKR6DLtR" +
    "k+A9RHGnGuJfZpwUVs93CYlCL0lXQ5rLGMlUtwpEYPnqp1X5ZjGkc5IEPqKaDqMMNZtaBR8SjKinAoGAcnnFWAyb71Bg" +
    "SsaRWEch9HbMwvEMyLMxjEl93PrFP/2Vk8XtWe0z7foCxtKF9qctTFxdBimn4fQQHxBvEqjA/XymtKzaRWINACsURZaG" +
    "Se3nxw0YOqld56Gs1nRVhDbdv4nJkfasZIhr5Gyhj4cxD5elX/YIidnSpwJYGr9pqekCgYAilUI4QCzc/S9jpVNkDpN9" +
    "D2054jzjY4fLo2iVi0vnm6hq+1Z97p7EwKzAZDwtF0oejl5JHT3VKc/MeElSSl85804/4dJk5IElzo87QjocIOsKBaTV" +
    "3FwyjlB++TYqqs2yvfda4CFW8SCMYJP9UhmdIkskn3+k6jvncZ+wREQqIw=="
    }
}

fun main(args: Array<String>) {
    val server = GameServer(args.firstOrNull()?.toInt() ?: GameServer.DEFAULT_PORT).start()
    println("Game server stand-in on http://127.0.0.1:${args.firstOrNull() ?: GameServer.DEFAULT_PORT}/ (Ctrl-C stops it)")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
}
