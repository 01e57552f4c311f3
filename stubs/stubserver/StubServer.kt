// Stands in for the app's own server, the one repository.ApiRepository calls (its code and address
// are not part of the app). It runs in-process on the JDK's HttpServer at 127.0.0.1 and keeps its
// members and orders in memory. Sign-in is a plain local stand-in: a WeChat code or a QQ openid
// names a member. Billing answers unpaid; only markPaid, called by a test, marks an order paid.
package stubserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.UUID

class StubServer(port: Int = 0) {

    class Price(val id: Int, val title: String, val amount: Double, val originalAmount: Double, val details: String, val days: Int)
    class Member(val memberId: String, val openId: String, val nickname: String, val headimgurl: String, var vipUntil: Long = 0)
    class Order(val orderNo: String, val memberId: String, val price: Price, var paid: Boolean = false)

    // What the server answers with; a test may change them.
    var freeTimes = 3
    var videoTimes = 1
    var giftTimes = 1
    var commentSwitch = true
    var adSwitch = true
    val prices = mutableListOf(
        Price(1, "月度会员", 12.0, 18.0, "30天", 30),
        Price(2, "季度会员", 30.0, 54.0, "90天", 90),
        Price(3, "年度会员", 88.0, 216.0, "365天", 365),
    )

    private val members = HashMap<String, Member>()
    private val memberByOpenId = HashMap<String, Member>()
    private val orders = HashMap<String, Order>()
    private var lastId = 10000
    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        http.createContext("/api/") { answer(it) }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    /** The test's own call: the order becomes paid and its member's VIP grows by the plan's days. */
    @Synchronized
    fun markPaid(orderNo: String) {
        val order = orders[orderNo] ?: throw IllegalArgumentException("unknown order $orderNo")
        if (order.paid) return
        order.paid = true
        val member = members.getValue(order.memberId)
        member.vipUntil = maxOf(member.vipUntil, System.currentTimeMillis()) + order.price.days * DAY
    }

    /** For a test to look at: the member signed in under an openid, and a member's orders. */
    @Synchronized
    fun signedIn(openId: String): Member? = memberByOpenId[openId]

    @Synchronized
    fun ordersOf(memberId: String) = orders.values.filter { it.memberId == memberId }

    private class Fail(val code: Int, msg: String) : Exception(msg)

    private fun answer(exchange: HttpExchange) {
        var status = 200
        val reply: Any? = try {
            val data = handle(exchange.requestURI.path.removePrefix("/api/"), params(exchange))
            mapOf("isSuccess" to true, "errorCode" to 0, "errorMsg" to "", "data" to data)
        } catch (e: Fail) {
            mapOf("isSuccess" to false, "errorCode" to e.code, "errorMsg" to e.message)
        } catch (e: NoSuchElementException) {
            status = 404
            null
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun params(exchange: HttpExchange): Map<String, Any?> {
        val body = exchange.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8)
        if (body.isBlank()) return emptyMap()
        return gson.fromJson(body, Map::class.java).entries.associate { (k, v) -> k.toString() to v }
    }

    private fun text(params: Map<String, Any?>, key: String) =
        params[key]?.toString()?.takeIf { it.isNotEmpty() } ?: throw Fail(BAD_REQUEST, "缺少参数 $key")

    private fun member(memberId: String?) = members[memberId] ?: throw Fail(UNKNOWN_MEMBER, "用户不存在")

    @Synchronized
    private fun handle(path: String, p: Map<String, Any?>): Any? = when (path) {
        "freeCount" -> mapOf(
            "functionName" to "metronome", "giftTimes" to giftTimes, "id" to 1,
            "packageName" to "com.evdador.metronomer", "times" to freeTimes, "versionNumber" to "1.0",
            "videoTimes" to videoTimes, "responseTimestamp" to System.currentTimeMillis()
        )
        "appInfo" -> mapOf("aBoolean" to commentSwitch, "aBooleanAd" to adSwitch)
        "userInfo" -> userJson(member(p["memberId"]?.toString()))
        "login/wx" -> userJson(signIn("wx_" + text(p, "code"), "微信用户", ""))
        "login/qq" -> {
            text(p, "accessToken")
            val info = p["info"] as? Map<*, *>
            val head = info?.get("figureurl_qq_2") ?: info?.get("figureurl_qq_1") ?: ""
            userJson(signIn(text(p, "openid"), info?.get("nickname")?.toString() ?: "QQ用户", head.toString()))
        }
        "prices" -> prices
        "order/ali" -> newOrder(p).let {
            mapOf(
                "order_no" to it.orderNo,
                "order_info" to "out_trade_no=${it.orderNo}&total_amount=${it.price.amount}&subject=${it.price.title}"
            )
        }
        "order/wx" -> newOrder(p).let {
            val info = linkedMapOf(
                "appid" to "wx_stub", "partnerid" to "stub", "prepayid" to "prepay_${it.orderNo}",
                "noncestr" to UUID.randomUUID().toString().replace("-", ""),
                "timestamp" to (System.currentTimeMillis() / 1000).toString(), "package" to "Sign=WXPay"
            )
            info["sign"] = MessageDigest.getInstance("SHA-256")
                .digest(info.entries.joinToString("&").toByteArray()).joinToString("") { b -> "%02x".format(b) }
            mapOf("order_no" to it.orderNo, "order_info" to info)
        }
        "order/query" -> {
            val member = member(p["memberId"]?.toString())
            val order = orders[text(p, "orderNo")]?.takeIf { it.memberId == member.memberId }
                ?: throw Fail(UNKNOWN_ORDER, "订单不存在")
            if (!order.paid) throw Fail(UNPAID, "订单未支付")
            mapOf("m_id" to member.memberId, "v_t" to member.vipUntil.toString())
        }
        else -> throw NoSuchElementException(path)
    }

    private fun signIn(openId: String, nickname: String, headimgurl: String) = memberByOpenId.getOrPut(openId) {
        Member("M${++lastId}", openId, nickname, headimgurl).also { members[it.memberId] = it }
    }

    private fun newOrder(p: Map<String, Any?>): Order {
        val member = member(p["memberId"]?.toString())
        val priceId = text(p, "priceId")
        val price = prices.find { it.id.toString() == priceId } ?: throw Fail(UNKNOWN_PRICE, "价格不存在")
        return Order("O${System.currentTimeMillis()}${++lastId}", member.memberId, price).also { orders[it.orderNo] = it }
    }

    private fun userJson(m: Member) = mapOf(
        "isVIP" to (m.vipUntil > System.currentTimeMillis()), "memberId" to m.memberId, "needWxLogin" to false,
        "openId" to m.openId, "v_t" to m.vipUntil,
        "wx" to mapOf(
            "city" to "", "country" to "", "headimgurl" to m.headimgurl, "language" to "zh_CN",
            "nickname" to m.nickname, "openid" to m.openId, "privilege" to emptyList<String>(),
            "province" to "", "sex" to 0, "unionid" to ""
        )
    )

    companion object {
        const val DAY = 24 * 60 * 60 * 1000L
        const val BAD_REQUEST = 1001
        const val UNKNOWN_MEMBER = 1002
        const val UNKNOWN_PRICE = 1003
        const val UNKNOWN_ORDER = 1004
        const val UNPAID = 1005
    }
}
