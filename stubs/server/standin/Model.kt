/*
 * Stand-in for the shop's backend API server (tests and the start command only): its reference data
 * and in-memory records. Own code, written from the app's ApiService and DTOs; see stubs/README.md.
 */
package standin

import java.text.Normalizer
import java.time.Instant

const val HOUR = 3_600_000L
const val DAY = 24 * HOUR

/** The app's own app-link prefix (MainActivity reads the type from the second path segment). */
const val APP_LINK = "https://app.store.example/applinks/"

fun now() = System.currentTimeMillis()
fun iso(ms: Long): String = Instant.ofEpochMilli(ms).toString()

/** An error answered as {"error":{code,type,message}} with this HTTP status. */
class ApiError(val status: Int, val type: String, message: String) : RuntimeException(message)

fun bad(type: String, message: String) = ApiError(400, type, message)
fun notFound(what: String) = ApiError(404, "NOT_FOUND", "$what not found")
fun forbidden() = ApiError(403, "PERMISSION_DENIED", "You are not allowed to do this")

class Country(val id: Int, val code: String, val name: String, val phoneCode: String, val region: Int)
class Store(val id: Int, val country: String, val city: String, val countryCode: String, val currency: String)
class Currency(val code: String, val symbol: String, val countryCode: String, val perSgd: Double)
class Brand(val id: Long, val title: String)
class Category(val id: Long, val title: String, val lines: List<String>, val baseSgd: Int, val shipGroup: Int)

/** Reference data: what `startup` hands out and what prices, fees and delivery follow. */
object Ref {
    val countries = listOf(
        Country(1, "SG", "Singapore", "+65", 1), Country(2, "ID", "Indonesia", "+62", 1),
        Country(3, "MY", "Malaysia", "+60", 1), Country(4, "HK", "Hong Kong", "+852", 2),
        Country(5, "US", "United States", "+1", 3),
    )
    val stores = listOf(Store(1, "Singapore", "Singapore", "SG", "SGD"), Store(2, "Indonesia", "Jakarta", "ID", "IDR"))
    val currencies = listOf(
        Currency("SGD", "S$", "SG", 1.0), Currency("IDR", "Rp", "ID", 11800.0), Currency("MYR", "RM", "MY", 3.45),
        Currency("HKD", "HK$", "HK", 5.8), Currency("USD", "US$", "US", 0.74),
    )
    val brands = listOf("Hermès", "Chanel", "Louis Vuitton", "Gucci", "Rolex", "Cartier", "Dior", "Prada")
        .mapIndexed { i, t -> Brand(i + 1L, t) }
    val categories = listOf(
        Category(1, "Bags", listOf("Classic Tote", "Shoulder Bag", "Top Handle", "Crossbody", "Clutch"), 6000, 0),
        Category(2, "Watches", listOf("Chronograph", "Diver", "Dress Watch"), 9000, 1),
        Category(3, "Jewellery", listOf("Bangle", "Necklace", "Ring"), 3500, 1),
        Category(4, "Shoes", listOf("Loafers", "Pumps", "Sneakers"), 900, 0),
        Category(5, "Accessories", listOf("Scarf", "Wallet", "Belt"), 600, 0),
    )
    val colors = listOf("black", "white", "brown", "beige", "red", "blue", "green", "pink")
    val genders = listOf("women", "men", "unisex")
    val materials = listOf("leather", "canvas", "steel", "gold", "silk")
    val conditions = listOf("new" to "Brand new", "excellent" to "Excellent", "very_good" to "Very good", "good" to "Good")

    /** Commission bands on the take-back price, in SGD: from (inclusive), to, percent. */
    val bands = listOf(Triple(0.0, 1000.0, 30.0), Triple(1000.0, 5000.0, 25.0), Triple(5000.0, Double.MAX_VALUE, 20.0))

    /** Delivery per item in SGD, by ship group (0 bags, shoes, accessories; 1 watches, jewellery). */
    val localRegions = mapOf(
        "SG" to listOf("Singapore" to listOf(15.0, 25.0)),
        "ID" to listOf("Jakarta" to listOf(8.0, 12.0), "Others" to listOf(15.0, 20.0)),
    )
    /** Overseas delivery by the destination country's region (region id 1, 2, 3). */
    val overseaRegions = listOf("Southeast Asia" to listOf(60.0, 80.0), "East Asia" to listOf(80.0, 100.0), "Rest of the world" to listOf(120.0, 150.0))
    val paymentFeePercent = mapOf("transfer" to 0.0, "credit" to 3.0, "virtual_acc" to 1.0)
    val deliveryMethods = setOf("pickup", "doorstep")

    /** Hours after publishing before a seller may withdraw an item. */
    const val WITHDRAW_HOURS = 2160

    fun country(code: String?) = countries.firstOrNull { it.code == code }
    fun currency(code: String?) = currencies.firstOrNull { it.code == code }
    fun store(id: Int) = stores.firstOrNull { it.id == id }
    fun category(key: String) = categories.firstOrNull { it.id.toString() == key || it.title.equals(key, true) }
    fun brand(key: String) = brands.firstOrNull { it.id.toString() == key || fold(it.title) == fold(key) }
}

/** Lower case without accents, so "hermes" finds "Hermès". */
fun fold(s: String): String = Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

/** Whole rupiah, cents otherwise. */
fun roundTo(v: Double, cur: String) = if (cur == "IDR") Math.round(v).toDouble() else Math.round(v * 100) / 100.0

fun conv(amount: Double, from: String, to: String): Double {
    if (from == to) return amount
    val rate = { c: String -> (Ref.currency(c) ?: throw bad("INVALID_CURRENCY", "Unknown currency $c")).perSgd }
    return roundTo(amount / rate(from) * rate(to), to)
}

fun feePercent(takeBack: Double, cur: String): Double {
    val sgd = conv(takeBack, cur, "SGD")
    return Ref.bands.first { sgd >= it.first && sgd < it.second }.third
}

/** Shop prices are whole units (IDR in thousands). */
fun roundPrice(v: Double, cur: String) = if (cur == "IDR") Math.round(v / 1000) * 1000.0 else Math.round(v).toDouble()

/** The buyer's price for a take-back price: commission added. */
fun withFee(takeBack: Double, cur: String) = roundPrice(takeBack * (100 + feePercent(takeBack, cur)) / 100, cur)

class User(val id: Long, var email: String, var passwordHash: String, var name: String, var phoneCode: String, var mobile: String) {
    var gender = "f"
    var countryCode: String? = null
    var currency: String? = null
    var activated = false
    var deleted = false
    val socialIds = mutableSetOf<String>()
    /** Badge counts by notification group (my_listing_pending ...). */
    val unread = linkedMapOf<String, Int>()
    fun bump(group: String) { unread[group] = (unread[group] ?: 0) + 1 }
}

class Session(val userId: Long?, val guestUuid: String?, var access: String, var refresh: String, var accessExpires: Long, var refreshExpires: Long)

class Device(val pushToken: String, val userId: Long?, val guestUuid: String?, val info: Map<String, String?>)

class Asset(val id: Long, val url: String, val type: Int)
class History(val name: String, val description: String, val time: Long)

/** One item of a consignment: the seller's terms and the staff's review of it. */
class CItem(
    val id: Long, val consignmentId: Long, val sku: String, val brand: String, val category: String, val model: String,
    var takeBack: Double, var isMinOffer: Boolean, var minOffer: Double?, val purchasePrice: Double?,
    val condition: String, val isDamage: Int, val damages: String, val isCompletionSet: Int, val completionSet: String?,
    val size: String?, val assets: List<Asset>, val currency: String,
) {
    var admin = 0
    var exec = 0
    var whs = 0
    var rejectedReason: String? = null
    var suggestTakeBack: Double? = null
    var suggestMinOffer: Double? = null
    var suggestReason: String? = null
    var inventoryId: Long? = null
    val history = mutableListOf<History>()
}

class Consignment(
    val id: Long, val userId: Long, val store: Store, val isDropOff: Int, val isLocal: Int, val isDoorStep: Int,
    val nric: String, val country: String, val bank: String, val address: String, val postcode: String,
    val slotDate: String, val slotTime: String, val swift: String, val paymentNote: String, val createdAt: Long,
) {
    val items = mutableListOf<CItem>()
}

class Deal(val id: Long, var price: Double, var start: Long, var end: Long)

/** A published consigned item: the shop's inventory. Status 1 on sale, 2 sold. */
class Item(
    val id: Long, val c: CItem, val sellerId: Long, val store: Store, val category: Category, val brand: Brand?,
    val color: String, val gender: String, val material: String, val description: String, var publishedAt: Long,
) {
    val currency get() = c.currency
    var status = 1
    var soldPrice: Double? = null
    var reservedFor: Long? = null
    var reservedUntil = 0L
    var deal: Deal? = null
    var priceChange: PriceChange? = null
    var withdrawal: Withdrawal? = null
    val sellingPrice get() = withFee(c.takeBack, currency)
    val minOfferWithFee get() = c.minOffer?.takeIf { c.isMinOffer }?.let { withFee(it, currency) }
    fun dealAt(t: Long) = deal?.takeIf { t >= it.start && t < it.end }
    fun priceAt(t: Long) = dealAt(t)?.price ?: sellingPrice
    fun reservedAt(t: Long) = reservedFor?.takeIf { reservedUntil > t }
    fun onSale() = status == 1 && withdrawal == null
    fun availableTo(userId: Long?, t: Long) = onSale() && (reservedAt(t) == null || reservedAt(t) == userId)
}

class Offer(val id: Long, val buyerId: Long, val itemId: Long, val price: Double, val currency: String, val createdAt: Long) {
    var status = "pending"
    var expireAt = createdAt + 2 * DAY
    var paymentExpireAt: Long? = null
    fun statusAt(t: Long) = when {
        status == "pending" && expireAt <= t -> "expired"
        status == "accepted" && (paymentExpireAt ?: 0) <= t -> "failed"
        else -> status
    }
}

class CartLine(val id: Long, val itemId: Long, val createdAt: Long) {
    var updatedPrice = false
}

class Cart(val id: Long, val userId: Long, val createdAt: Long) {
    val lines = mutableListOf<CartLine>()
    var updatedAt = createdAt
    var countryCode: String? = null
    var cityName: String? = null
    var address: String? = null
    var postalCode: String? = null
    var deliveryMethod: String? = null
    var paymentMethod: String? = null
    var pickupDate: String? = null
    var pickupFrom: String? = null
    var pickupTo: String? = null
}

class OrderLine(val id: Long, val itemId: Long, val offerId: Long?, val price: Double)

class Order(
    val id: Long, val userId: Long, val currency: String, val lines: List<OrderLine>, val paymentType: String, val cart: Cart,
    val subtotal: Double, val deliveryFee: Double, val paymentFee: Double, val createdAt: Long, val paymentExpireAt: Long,
) {
    val receipt = "R%08d".format(id)
    val total get() = subtotal + deliveryFee + paymentFee
    var status = "pending"
    var deliveryStatus: String? = null
    var paymentId: String? = null
    var updatedAt = createdAt
    val history = mutableListOf(History("Order placed", "Waiting for payment", createdAt))
}

class Appointment(val id: Long, val userId: Long, val itemId: Long, val date: String, val from: String, val to: String, val createdAt: Long) {
    var status = "upcoming"
}

class PriceChange(
    val id: Long, val itemId: Long, val curIsMin: Boolean, val curMin: Double?, val curSelling: Double, val curTakeBack: Double,
    val isMin: Boolean, val min: Double?, val takeBack: Double, val submittedAt: Long,
) {
    var status = "REQUESTED"
}

class Withdrawal(
    val id: Long, val itemId: Long, val address: String?, val postalCode: String?, val countryName: String?, val method: String,
    val date: String?, val from: String?, val to: String?, val createdAt: Long,
) {
    var status = "pending"
}

class SearchTerm(val id: Long, val term: String, var counter: Int, val createdAt: Long) {
    var updatedAt = createdAt
}

/** A mail the server "sent": activation and password-reset links. */
class Mail(val to: String, val subject: String, val link: String, val token: String)

class Upload(val bytes: ByteArray, val contentType: String, val ownerId: Long)
