/*
 * Stand-in for the shop's backend API server (tests and the start command only): its endpoints and the
 * JSON it answers, named as the app's DTOs read them. Own code, written from the app's ApiService and
 * DTOs; see stubs/README.md.
 */
package standin

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import javax.imageio.ImageIO

/** One request, as a handler sees it. `user` is the signed-in user (routes marked USER only). */
class Call(val b: Backend, val query: Map<String, String>, val body: ByteArray, val contentType: String?, val session: Session?, val args: List<String>) {
    val user: User get() = b.user(session?.userId) ?: throw forbidden()
    val json: JsonObject by lazy {
        try {
            JsonParser.parseString(String(body)).asJsonObject
        } catch (e: Exception) {
            throw bad("INVALID_BODY", "The request body is not a JSON object")
        }
    }

    fun q(k: String) = query[k]?.takeIf { it.isNotEmpty() }
    fun id(n: Int = 0) = args[n].toLong()
    fun opt(k: String): String? = json.get(k)?.takeIf { !it.isJsonNull }?.asString
    fun str(k: String) = opt(k) ?: throw bad("VALIDATION_ERROR", "$k is required")
    fun optDbl(k: String) = opt(k)?.let { it.toDoubleOrNull() ?: throw bad("VALIDATION_ERROR", "$k must be a number") }
    fun dbl(k: String) = optDbl(k) ?: throw bad("VALIDATION_ERROR", "$k is required")
    fun long(k: String) = dbl(k).toLong()
    fun int(k: String) = opt(k)?.toDoubleOrNull()?.toInt() ?: 0
}

/** A non-JSON answer (pages, images, redirects). */
class Raw(val status: Int, val type: String, val bytes: ByteArray, val location: String? = null)

class Route(val method: String, pattern: String, val access: Int, val handle: Call.() -> Any?) {
    val regex = Regex("/" + pattern.replace("{id}", "(\\d+)").replace("{name}", "([\\w.-]+)"))
}

const val PUBLIC = 0
const val SESSION = 1
const val USER = 2

class Api(private val b: Backend) {
    private fun abs(url: String) = if (url.startsWith("http")) url else b.baseUrl + url

    // ---- JSON views ----

    fun user(u: User) = mapOf(
        "id" to u.id, "user_id" to u.id, "full_name" to u.name, "gender" to u.gender, "email" to u.email, "phone_code" to u.phoneCode,
        "mobile" to u.mobile, "username" to u.email, "blocked" to false, "country" to Ref.country(u.countryCode)?.let(::country), "currency" to u.currency,
    )

    private fun country(c: Country) = mapOf("id" to c.id, "code" to c.code, "name" to c.name, "phone_code" to c.phoneCode, "region_id" to c.region, "is_shippable" to true)
    private fun store(s: Store) = mapOf("id" to s.id, "country" to s.country, "city" to s.city, "country_code" to s.countryCode)
    private fun history(h: List<History>) = h.map { mapOf("name" to it.name, "description" to it.description, "time" to iso(it.time)) }

    private fun asset(a: Asset, itemId: Long?) = abs(a.url).let {
        mapOf("id" to a.id, "url" to it, "asset_url" to it, "normal_thumbnail_url" to it, "small_thumbnail_url" to it, "large_thumbnail_url" to it, "inventory_id" to itemId, "type" to a.type)
    }

    private fun deal(i: Item, cur: String, t: Long) = i.dealAt(t)?.let {
        mapOf("id" to it.id, "inventory_id" to i.id, "price" to conv(it.price, i.currency, cur), "start_time" to iso(it.start), "end_time" to iso(it.end))
    }

    private fun photos(i: Item, with360: Boolean) = i.c.assets.filter { it.type != 2 && (with360 || it.type != 8) }.map { asset(it, i.id) }

    fun basicItem(i: Item, cur: String?, viewer: Long?): Map<String, Any?> {
        val c = cur ?: i.currency
        val t = now()
        return mapOf(
            "id" to i.id, "brand" to i.c.brand, "category_id" to i.category.id, "category_title" to i.category.title, "model" to i.c.model,
            "payment_expire_at" to (i.reservedAt(t)?.takeIf { it == viewer }?.let { iso(i.reservedUntil) } ?: ""),
            "selling_price" to conv(i.sellingPrice, i.currency, c), "assets" to photos(i, true), "deal" to deal(i, c, t), "status" to i.status,
            "sold_price" to i.soldPrice?.let { conv(it, i.currency, c) }, "currency" to c, "location" to store(i.store),
        )
    }

    fun item(i: Item, cur: String?, with360: Boolean = true): Map<String, Any?> {
        val c = cur ?: i.currency
        val money = { v: Double? -> v?.let { conv(it, i.currency, c) } }
        val con = b.consignments.getValue(i.c.consignmentId)
        return mapOf(
            "id" to i.id, "model" to i.c.model, "consignment_id" to con.id, "consignment_item_id" to i.c.id, "sku" to i.c.sku, "brand" to i.c.brand,
            "category_id" to i.category.id, "category_title" to i.category.title, "assets" to photos(i, with360),
            "purchase_price" to money(i.c.purchasePrice), "take_back_price" to money(i.c.takeBack), "is_min_offer_price" to i.c.isMinOffer,
            "min_offer_price" to money(i.c.minOffer), "min_offer_price_with_fee" to money(i.minOfferWithFee), "selling_price" to money(i.sellingPrice),
            "color" to i.color, "gender" to i.gender, "size" to i.c.size, "material" to i.material, "is_new" to (i.c.condition == "new"),
            "condition_details" to (Ref.conditions.firstOrNull { it.first == i.c.condition }?.second ?: i.c.condition),
            "created_at" to iso(con.createdAt), "updated_at" to iso(i.publishedAt), "published_at" to iso(i.publishedAt),
            "withdrawn_at" to i.withdrawal?.let { iso(it.createdAt) }, "withdrawal" to i.withdrawal?.let(::withdrawal),
            "price_change" to i.priceChange?.let(::priceChange), "price_change_status" to i.priceChange?.status, "status" to i.status,
            "description" to i.description, "deal" to deal(i, c, now()), "sold_price" to money(i.soldPrice), "history" to history(i.c.history),
            "currency" to c, "location" to store(i.store), "type" to "CONSIGNMENT",
        )
    }

    fun offer(o: Offer): Map<String, Any?> {
        val i = b.items.getValue(o.itemId)
        return mapOf(
            "id" to o.id, "buyer_id" to o.buyerId, "created_at" to iso(o.createdAt), "expire_at" to iso(o.expireAt), "inventory_id" to o.itemId,
            "payment_expire_at" to o.paymentExpireAt?.let(::iso), "price" to o.price, "status" to o.statusAt(now()),
            "take_back_price" to roundTo(o.price * 100 / (100 + feePercent(o.price, o.currency)), o.currency),
            "inventory" to basicItem(i, o.currency, o.buyerId), "currency" to o.currency,
        )
    }

    fun cart(cart: Cart, cur: String?): Map<String, Any?> {
        val u = b.user(cart.userId)!!
        val t = now()
        val fee = try {
            b.quote(u, cart.lines.map { it.itemId }, cur ?: u.currency ?: "SGD", cart.countryCode, cart.cityName, cart.deliveryMethod, null).delivery
        } catch (e: ApiError) {
            0.0
        }
        return mapOf(
            "id" to cart.id, "created_at" to iso(cart.createdAt), "updated_at" to iso(cart.updatedAt), "delivery_method" to cart.deliveryMethod,
            "delivery_fee" to fee, "country_code" to cart.countryCode, "city_name" to cart.cityName, "address" to cart.address,
            "postal_code" to cart.postalCode, "pickup_date" to cart.pickupDate, "pickup_from_time" to cart.pickupFrom, "pickup_to_time" to cart.pickupTo,
            "payment_method" to cart.paymentMethod, "is_updated_price" to cart.lines.any { it.updatedPrice }, "user_id" to cart.userId,
            "items" to cart.lines.map { line ->
                val i = b.items.getValue(line.itemId)
                val o = b.acceptedOffer(u.id, i.id, t)
                mapOf(
                    "id" to line.id, "cart_id" to cart.id, "inventory_id" to i.id, "inventory" to basicItem(i, cur, u.id),
                    "offer" to o?.let { offer(it).filterKeys { k -> k in setOf("status", "price", "take_back_price", "payment_expire_at") } },
                    "unavailable" to !i.availableTo(u.id, t), "offer_id" to o?.id, "is_updated_price" to line.updatedPrice, "created_at" to iso(line.createdAt),
                )
            },
        )
    }

    fun order(o: Order): Map<String, Any?> = mapOf(
        "id" to o.id, "created_at" to iso(o.createdAt), "updated_at" to iso(o.updatedAt), "receipt_number" to o.receipt, "status" to o.status,
        "delivery_method" to o.cart.deliveryMethod, "delivery_fee" to o.deliveryFee, "delivery_status" to o.deliveryStatus,
        "payment_expire_at" to iso(o.paymentExpireAt).takeIf { o.status == "pending" }, "country_code" to o.cart.countryCode,
        "address" to o.cart.address, "postal_code" to o.cart.postalCode, "pickup_date" to o.cart.pickupDate,
        "pickup_from_time" to o.cart.pickupFrom, "pickup_to_time" to o.cart.pickupTo, "payment_type" to o.paymentType,
        "payment_method" to o.paymentType, "payment_id" to o.paymentId, "payment_fee" to o.paymentFee,
        "items" to o.lines.map {
            mapOf("id" to it.id, "inventory" to item(b.items.getValue(it.itemId), o.currency), "offer_id" to it.offerId, "selling_price" to it.price, "currency" to o.currency)
        },
        "subtotal" to o.subtotal, "total_amount" to roundTo(o.total, o.currency), "user_id" to o.userId, "history" to history(o.history),
        "type" to "NORMAL", "currency" to o.currency,
    )

    fun consignment(con: Consignment, with360: Boolean = true) = mapOf(
        "id" to con.id, "id_display" to "C%06d".format(con.id), "is_drop_off" to con.isDropOff, "is_local" to con.isLocal, "is_door_step" to con.isDoorStep,
        "nric_passport" to con.nric, "country" to con.country, "country_code" to con.store.countryCode, "bank_account" to con.bank, "address" to con.address,
        "postcode" to con.postcode, "slot_date" to con.slotDate, "slot_time" to con.slotTime, "swift_code" to con.swift, "payment_note" to con.paymentNote,
        "items" to con.items.map { citem(it, with360) }, "type" to "CONSIGNMENT",
    )

    fun citem(c: CItem, with360: Boolean): Map<String, Any?> {
        val con = b.consignments.getValue(c.consignmentId)
        return mapOf(
            "id" to c.id, "consignment_id" to c.consignmentId, "sku" to c.sku, "brand" to c.brand, "model" to c.model, "take_back_price" to c.takeBack,
            "is_min_offer_price" to c.isMinOffer, "min_offer_price" to c.minOffer, "rejected_reason" to c.rejectedReason,
            "assets" to c.assets.map { mapOf("id" to it.id, "asset_type" to it.type, "asset_url" to abs(it.url), "consignment_item_id" to c.id) },
            "is_damages" to c.isDamage, "condition" to c.condition, "is_completion_set" to c.isCompletionSet, "category" to c.category,
            "damages" to c.damages, "is_drop_off" to con.isDropOff, "admin_review_status" to c.admin, "exec_review_status" to c.exec,
            "whse_review_status" to c.whs, "suggest_min_offer_price" to c.suggestMinOffer, "suggest_take_back_price" to c.suggestTakeBack,
            "suggest_reason" to c.suggestReason, "consignment_fee" to withFee(c.takeBack, c.currency) - c.takeBack, "purchase_price" to c.purchasePrice,
            "size" to c.size, "completion_set" to c.completionSet, "inventory" to c.inventoryId?.let { id -> item(b.items.getValue(id), null, with360) + ("offers" to b.offers.filter { it.itemId == id }.map(::offer)) },
            "history" to history(c.history), "currency" to c.currency, "type" to b.listingType(c),
        )
    }

    private fun priceChange(pc: PriceChange): Map<String, Any?> {
        val i = b.items.getValue(pc.itemId)
        return mapOf(
            "id" to pc.id, "current_is_min_offer_price" to pc.curIsMin, "current_min_offer_price" to pc.curMin, "current_selling_price" to pc.curSelling,
            "current_take_back_price" to pc.curTakeBack, "is_min_offer_price" to pc.isMin, "min_offer_price" to pc.min,
            "min_offer_price_with_fee" to pc.min?.let { withFee(it, i.currency) }, "take_back_price" to pc.takeBack,
            "take_back_price_with_fee" to withFee(pc.takeBack, i.currency), "submitted_at" to iso(pc.submittedAt), "sku" to i.c.sku, "status" to pc.status,
        )
    }

    private fun withdrawal(w: Withdrawal) = mapOf(
        "id" to w.id, "address" to w.address, "postal_code" to w.postalCode, "country_name" to w.countryName, "created_at" to iso(w.createdAt),
        "delivery_date" to w.date, "delivery_from_time" to w.from, "delivery_method" to w.method, "delivery_to_time" to w.to,
        "inventory_id" to w.itemId, "status" to w.status, "updated_at" to iso(w.createdAt),
    )

    fun appointment(a: Appointment, cur: String?) = mapOf(
        "id" to a.id, "inventory_id" to a.itemId, "inventory" to item(b.items.getValue(a.itemId), cur), "status" to b.appointmentStatus(a),
        "userId" to a.userId, "user" to user(b.user(a.userId)!!), "view_date" to a.date, "view_from" to a.from, "view_to" to a.to,
        "created_at" to iso(a.createdAt), "updated_at" to iso(a.createdAt),
    )

    private val groups = listOf(
        "my_listing_pending", "my_listing_published", "my_listing_rejected", "my_offer_accepted", "my_offer_pending",
        "my_offer_rejected", "my_purchases_pending", "my_purchases_shipped",
    )

    private fun groups(u: User) = groups.associateWith { u.unread[it] ?: 0 }

    fun startup() = mapOf(
        "brands" to Ref.brands.map { mapOf("id" to it.id, "image_url" to abs("images/brand-${it.id}.png"), "title" to it.title, "sort_order" to it.id) },
        "categories" to Ref.categories.map { c ->
            val options = { ids: List<String> -> ids.map { mapOf("id" to it, "label" to it.replaceFirstChar(Char::uppercase)) } }
            mapOf(
                "id" to c.id, "title" to c.title, "image_url" to abs("images/category-${c.id}.png"), "sort_order" to c.id,
                "fields" to listOf(
                    mapOf("id" to "color", "label" to "Colour", "type" to "select", "sort_order" to 1, "options" to options(Ref.colors)),
                    mapOf("id" to "gender", "label" to "Gender", "type" to "select", "sort_order" to 2, "options" to options(Ref.genders)),
                    mapOf("id" to "condition", "label" to "Condition", "type" to "select", "sort_order" to 3,
                        "options" to Ref.conditions.map { mapOf("id" to it.first, "label" to it.second) }),
                    mapOf("id" to "material", "label" to "Material", "type" to "select", "sort_order" to 4, "options" to options(Ref.materials)),
                    mapOf("id" to "size", "label" to "Size", "type" to "text", "sort_order" to 5),
                ),
            )
        },
        "default_country_code" to "SG",
        "consignment_rates" to Ref.stores.flatMap { s ->
            Ref.bands.mapIndexed { n, (from, to, pct) ->
                val upper = conv(minOf(to, 1e9), "SGD", s.currency)
                val title = if (to == Double.MAX_VALUE) "From ${s.currency} ${conv(from, "SGD", s.currency).toLong()}" else "Up to ${s.currency} ${upper.toLong()}"
                mapOf(
                    "id" to s.id * 10 + n, "sortOrder" to n, "item_price_title" to title, "consignment_fee" to "${pct.toInt()}%",
                    "item_price_from" to conv(from, "SGD", s.currency), "item_price_to" to upper, "consignment_fee_price" to pct, "country_code" to s.countryCode,
                )
            }
        },
        "countries" to Ref.countries.map(::country),
        "price_ranges" to Ref.currencies.map { mapOf("min" to 0, "max" to conv(60000.0, "SGD", it.code).toLong(), "currency" to it.code) },
        "withdraw_time" to Ref.WITHDRAW_HOURS,
        "currencies" to Ref.currencies.map { mapOf("code" to it.code, "symbol" to it.symbol, "country_code" to it.countryCode) },
        "stores" to Ref.stores.map(::store),
        "authen_provider" to listOf("google", "facebook", "apple"),
        "privacy_policy" to abs("privacy-policy"), "term_condition" to abs("terms"),
    )

    fun home(country: String?, cur: String?, viewer: Long?): List<Map<String, Any?>> {
        val t = now()
        val pool = b.search(emptyMap(), viewer).filter { i -> Ref.stores.none { it.countryCode == country } || i.store.countryCode == country }
        return listOf(
            Triple("Deals", "deal=true", pool.filter { it.dealAt(t) != null }.sortedBy { it.deal!!.end }),
            Triple("New arrivals", "sort=published_at", pool),
            Triple("Bags", "category=1", pool.filter { it.category.id == 1L }),
            Triple("Watches", "category=2", pool.filter { it.category.id == 2L }),
            Triple("Hermès", "brand=1", pool.filter { it.brand?.id == 1L }),
        ).filter { it.third.isNotEmpty() }.map { (heading, query, list) -> mapOf("heading" to heading, "query" to query, "items" to list.take(10).map { item(it, cur) }) }
    }

    fun deliveryRates(country: String?, cur: String, city: String?, type: String?): Map<String, Any?> {
        val regions = if (type == "oversea") Ref.overseaRegions else {
            val local = Ref.localRegions[country] ?: throw bad("INVALID_COUNTRY", "No local delivery in $country")
            local.filter { city == null || it.first.equals(city, true) }.ifEmpty { listOf(local.last()) }
        }
        val names = (0..1).map { g -> Ref.categories.filter { it.shipGroup == g }.map { it.title } }
        return mapOf("currency" to cur, "data" to regions.map { (name, rates) ->
            mapOf("region_name" to name, "delivery_rates" to names.mapIndexed { g, n -> mapOf("category_names" to n, "rate_per_item" to conv(rates[g], "SGD", cur)) })
        })
    }

    /** The list envelope {data, total_count}, after the generic `f` filter (JSON; `x__in` lists), `s`/`o` sort and `p`/`l` paging. */
    fun page(rows: List<Map<String, Any?>>, q: Map<String, String>): Map<String, Any?> {
        var list = rows
        q["f"]?.takeIf { it.isNotBlank() }?.let { f ->
            val filter = try {
                JsonParser.parseString(f).asJsonObject
            } catch (e: Exception) {
                throw bad("INVALID_FILTER", "f must be a JSON object")
            }
            list = list.filter { r -> filter.entrySet().all { (k, v) -> matches(r, k.substringAfterLast('.'), v) } }
        }
        q["s"]?.takeIf { it.isNotBlank() }?.let { s ->
            val cmp = Comparator<Map<String, Any?>> { x, y ->
                val (a, c) = x[s] to y[s]
                if (a is Number && c is Number) a.toDouble().compareTo(c.toDouble()) else a.toString().compareTo(c.toString())
            }
            list = list.sortedWith(if (q["o"].equals("DESC", true)) cmp.reversed() else cmp)
        }
        val total = list.size
        val l = q["l"]?.toIntOrNull()
        if (l != null && l > 0) list = list.drop(((q["p"]?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * l).take(l)
        return mapOf("data" to list, "total_count" to total)
    }

    private fun matches(row: Map<String, Any?>, key: String, v: JsonElement): Boolean {
        if (!key.endsWith("__in")) return norm(row[key]) == norm(v)
        val wanted = (if (v.isJsonArray) v.asJsonArray.toList() else listOf(v)).map(::norm)
        return "all" in wanted || norm(row[key.removeSuffix("__in")]) in wanted
    }

    private fun norm(x: Any?): String = when {
        x == null || (x is JsonElement && x.isJsonNull) -> ""
        x is JsonElement && x.isJsonPrimitive && x.asJsonPrimitive.isNumber -> x.asBigDecimal.stripTrailingZeros().toPlainString()
        x is JsonElement && x.isJsonPrimitive -> x.asString
        x is Number -> BigDecimal(x.toString()).stripTrailingZeros().toPlainString()
        else -> x.toString()
    }

    // ---- endpoints (the paths of ApiService and RefreshTokenService) ----

    val routes: List<Route> = listOf(
        Route("GET", "startup", PUBLIC) { startup() },
        Route("GET", "v1/public-settings", PUBLIC) { mapOf("fast_transfer" to mapOf("receipter_mobile" to "+6580001234")) },
        Route("POST", "login", PUBLIC) { b.login(str("username"), str("password")) },
        Route("POST", "login-guest", PUBLIC) { b.openSession(null, str("uuid")) },
        Route("POST", "refresh-token", PUBLIC) { b.refresh(str("refresh_token")) },
        Route("POST", "social-login", PUBLIC) { b.socialLogin(str("provider"), str("token"), opt("email"), opt("full_name"), opt("mobile"), opt("phone_code")) },
        Route("POST", "v2/users/register", PUBLIC) {
            user(b.register(str("email"), str("password"), str("full_name"), opt("phone_code") ?: "", str("mobile"), opt("gender") ?: "f"))
        },
        Route("POST", "v1/users/resend-register-email", PUBLIC) { b.resendActivation(opt("email")); emptyMap<String, Any>() },
        Route("POST", "v2/forgot-password", PUBLIC) { b.forgotPassword(str("email")); emptyMap<String, Any>() },
        Route("POST", "submit-password", PUBLIC) { b.resetPassword(str("token"), str("new_password")); emptyMap<String, Any>() },
        Route("PUT", "v1/devices", SESSION) {
            val info = json.entrySet().associate { (k, v) -> k to v.takeIf { !it.isJsonNull }?.asString }
            val pushToken = str("push_token")
            b.devices[pushToken] = Device(pushToken, session!!.userId, session.guestUuid, info)
            emptyMap<String, Any>()
        },
        Route("POST", "v1/users/logout", SESSION) { b.sessions.remove(session); emptyMap<String, Any>() },
        Route("GET", "v1/users/me", USER) { user(user) },
        Route("PUT", "v1/users/me", USER) {
            b.updateUser(user, str("full_name"), opt("gender") ?: user.gender, str("mobile"), str("phone_code"), opt("country_code"), str("currency"), opt("old_password"), opt("new_password"))
            user(user)
        },
        Route("DELETE", "v1/users", USER) { b.deleteAccount(user); emptyMap<String, Any>() },

        Route("GET", "v3/home", SESSION) { mapOf("data" to home(q("country"), currency(), session!!.userId)) },
        Route("GET", "v2/inventories", SESSION) {
            page(b.search(query, session!!.userId).map { item(it, currency()) }, query)
        },
        Route("GET", "v2/inventories/{id}", SESSION) {
            val i = b.item(id())
            if (!i.onSale() && i.sellerId != session!!.userId && i.status != 2) throw notFound("Item")
            // Its seller also sees the offers made on it.
            item(i, currency()) + if (i.sellerId == session!!.userId) mapOf("offers" to b.offers.filter { it.itemId == i.id }.map(::offer)) else emptyMap()
        },
        Route("GET", "v1/inventories/{id}/recommendation", SESSION) {
            val i = b.item(id())
            val list = b.search(emptyMap(), session!!.userId).filter {
                it.id != i.id && (it.category == i.category || it.brand == i.brand) && (q("country") == null || it.store.countryCode == q("country"))
            }
            mapOf("data" to list.take(10).map { item(it, currency()) }, "total_count" to list.size)
        },
        Route("GET", "v1/search-terms", SESSION) {
            val list = b.searchTerms.sortedByDescending { it.counter }.take(10)
            mapOf("data" to list.map { mapOf("counter" to it.counter, "created_at" to iso(it.createdAt), "id" to it.id, "term" to it.term, "updated_at" to iso(it.updatedAt)) }, "total_count" to list.size)
        },
        Route("GET", "v2/delivery-rates", SESSION) { deliveryRates(q("country"), currency() ?: "SGD", q("city"), q("type")) },
        Route("POST", "v1/exchange", SESSION) {
            val (src, dst) = str("src_currency") to str("dest_currency")
            val rates = listOf(src, dst).map { (Ref.currency(it) ?: throw bad("INVALID_CURRENCY", "Unknown currency $it")).perSgd }
            mapOf("src_currency" to src, "dest_currency" to dst, "amount" to conv(dbl("amount"), src, dst), "rate" to rates[1] / rates[0])
        },

        Route("GET", "v1/inventories/{id}/offers", USER) {
            val i = b.item(id())
            val list = b.offers.filter { it.itemId == i.id && (i.sellerId == user.id || it.buyerId == user.id) }.sortedByDescending { it.createdAt }
            mapOf("data" to list.map(::offer), "total_count" to list.size)
        },
        Route("PUT", "v1/inventories/{id}/offers/{id}", USER) { offer(b.answerOffer(user, id(0), id(1), str("status"))) },
        // A buyer's own offers, and the offers made on the items a seller sells.
        Route("GET", "v1/offers", USER) { page(b.offers.filter { it.buyerId == user.id || b.items[it.itemId]?.sellerId == user.id }.map(::offer), query) },
        Route("POST", "v1/offers", USER) { offer(b.makeOffer(user, long("inventory_id"), dbl("price"), str("currency"))) },

        Route("GET", "v2/cart", USER) { cart(b.cart(user), currency()) },
        Route("POST", "v2/cart/items", USER) { cart(b.addToCart(user, long("item_id")), currency()) },
        Route("DELETE", "v2/cart/items/{id}", USER) {
            val cart = b.cart(user)
            if (!cart.lines.removeIf { it.id == id() }) throw notFound("Cart item")
            cart.updatedAt = now()
            cart(cart, currency())
        },
        Route("PUT", "v2/cart", USER) {
            val cart = b.cart(user)
            opt("delivery_method")?.let { if (it !in Ref.deliveryMethods) throw bad("INVALID_DELIVERY_METHOD", "Unknown delivery method $it") }
            opt("payment_method")?.let { if (it !in Ref.paymentFeePercent) throw bad("INVALID_PAYMENT_METHOD", "Unknown payment method $it") }
            opt("country_code")?.let { Ref.country(it) ?: throw bad("INVALID_COUNTRY", "Unknown country $it") }
            opt("address")?.let { cart.address = it }
            opt("city_name")?.let { cart.cityName = it }
            opt("country_code")?.let { cart.countryCode = it }
            opt("delivery_method")?.let { cart.deliveryMethod = it }
            opt("payment_method")?.let { cart.paymentMethod = it }
            opt("pickup_date")?.let { cart.pickupDate = it }
            opt("pickup_from_time")?.let { cart.pickupFrom = it }
            opt("pickup_to_time")?.let { cart.pickupTo = it }
            opt("postal_code")?.let { cart.postalCode = it }
            cart.updatedAt = now()
            cart(cart, currency())
        },
        Route("POST", "v2/cart/inquiry", USER) {
            val cur = str("currency")
            val quote = b.quote(user, ids(), cur, opt("country_code"), opt("city_name"), opt("delivery_method"), opt("payment_method"))
            mapOf("id" to b.cart(user).id, "currency" to cur, "subtotal" to quote.subtotal, "delivery_fee" to quote.delivery, "payment_fee" to quote.paymentFee, "total_amount" to roundTo(quote.total, cur))
        },
        Route("PUT", "v1/cart/price-change", USER) {
            b.cart(user).lines.forEach { it.updatedPrice = json.get("is_updated_price")?.asBoolean ?: false }
            emptyMap<String, Any>()
        },
        Route("POST", "v2/cart/pay", USER) {
            val o = b.checkout(user, ids(), str("currency"), str("country_code"), opt("city_name"), str("delivery_method"), str("payment_method"))
            val url = if (o.paymentType == "transfer") null else "${b.baseUrl}pay/${o.id}"
            mapOf("order_id" to o.id, "receipt" to o.receipt, "payment_url" to url, "payment_method" to o.paymentType, "amount" to roundTo(o.total, o.currency), "currency" to o.currency)
        },
        Route("GET", "v2/orders", USER) { page(b.orders.filter { it.userId == user.id }.sortedByDescending { it.createdAt }.map(::order), query) },
        Route("GET", "v2/orders/sold-items", USER) {
            val sold = b.items.values.filter { it.sellerId == user.id && it.status == 2 }.map { item(it, null) }
            page(sold, query)
        },

        Route("POST", "v1/upload", USER) { mapOf("urls" to upload(this)) },
        Route("POST", "v1/consignments", USER) {
            val newItems = json.getAsJsonArray("items")?.map { e ->
                val it = Call(b, query, e.toString().toByteArray(), null, session, args)
                Backend.NewItem(
                    it.str("brand"), it.opt("other_brand"), it.str("category"), it.opt("model") ?: "", it.opt("condition") ?: "", it.opt("damages") ?: "",
                    it.int("is_damages"), it.opt("completion_set"), it.int("is_completion_set"), it.opt("size"), it.dbl("takeback_price"),
                    it.opt("is_min_offer_price") == "true", it.optDbl("min_offer_price"), it.optDbl("purchase_price"),
                    it.json.getAsJsonArray("assets")?.map { a -> a.asJsonObject.let { o -> o.get("asset_url").asString to o.get("asset_type").asInt } }.orEmpty(),
                )
            }.orEmpty()
            consignment(b.createConsignment(
                user, int("store_id"), opt("country") ?: "", int("is_door_step"), int("is_drop_off"), int("is_local"), opt("nric_passport") ?: "",
                opt("bank_account") ?: "", opt("swift_code") ?: "", opt("address") ?: "", opt("postcode") ?: "", opt("slot_date") ?: "",
                opt("slot_time") ?: "", opt("payment_note") ?: "", newItems,
            ))
        },
        Route("GET", "v1/consignments/{id}", USER) { consignment(b.consignments[id()]?.takeIf { it.userId == user.id } ?: throw notFound("Consignment")) },
        Route("PUT", "v1/consignments/{id}", USER) { consignment(b.respondToSuggestion(user, id(), long("consignment_item_id"), int("suggest_status"))) },
        Route("GET", "v2/listings", USER) {
            val with360 = q("include360") == "true"
            val mine = b.consignments.values.filter { it.userId == user.id }.flatMap { it.items }
                .filter { q("type") == null || b.listingType(it) == q("type") }.sortedByDescending { it.id }
            page(mine.map { citem(it, with360) }, query)
        },
        Route("GET", "v1/price-changes/validate/{id}", USER) { b.checkPriceChange(user, id()); emptyMap<String, Any>() },
        Route("POST", "v1/price-changes", USER) { priceChange(b.requestPriceChange(user, long("inventory_id"), dbl("take_back_price"), optDbl("min_offer_price"))) },
        Route("POST", "v1/withdrawals", USER) {
            withdrawal(b.withdraw(user, long("inventory_id"), str("country_code"), str("delivery_method"), opt("address"), opt("postal_code"),
                opt("pickup_date"), opt("pickup_from_time"), opt("pickup_to_time")))
        },
        Route("GET", "v1/view-appoints", USER) {
            val list = b.appointments.filter { it.userId == user.id }.sortedByDescending { it.createdAt }
            mapOf("data" to list.map { appointment(it, currency()) }, "total_count" to list.size)
        },
        Route("POST", "v1/view-appoints", USER) { appointment(b.bookAppointment(user, long("inventory_id"), str("view_date"), str("view_from"), str("view_to")), null) },
        Route("GET", "v1/notification-groups", USER) { groups(user) },
        Route("PUT", "v1/notification-groups", USER) {
            val group = str("group_type")
            if (group !in groups) throw bad("INVALID_GROUP", "Unknown group $group")
            user.unread[group] = 0
            groups(user)
        },

        // Pages a browser opens: the activation link, the hosted payment page, uploads and images.
        Route("GET", "activate", PUBLIC) { b.activate(q("token")); html("Your account is activated. You can sign in now.") },
        Route("GET", "pay/{id}", PUBLIC) {
            // The billing stand-in never takes a payment: the page returns to the app unpaid unless a
            // test has marked the order paid (StandInServer.markPaid).
            val o = b.orders.firstOrNull { it.id == id() } ?: throw notFound("Order")
            val result = if (o.status == "pending") "failed" else "success"
            Raw(302, "text/plain", ByteArray(0), "${APP_LINK}payment?result=$result&order_id=${o.id}&user_id=${o.userId}")
        },
        Route("GET", "uploads/{name}", PUBLIC) { b.uploads[args[0]]?.let { Raw(200, it.contentType, it.bytes) } ?: throw notFound("File") },
        Route("GET", "images/{name}", PUBLIC) { Raw(200, "image/png", placeholder(args[0])) },
        Route("GET", "privacy-policy", PUBLIC) { html("Privacy policy: this stand-in keeps your data in memory only.") },
        Route("GET", "terms", PUBLIC) { html("Terms and conditions of the stand-in shop.") },
    )

    private fun Call.currency() = q("currency")?.also { Ref.currency(it) ?: throw bad("INVALID_CURRENCY", "Unknown currency $it") }

    private fun Call.ids() = json.getAsJsonArray("items")?.map { it.asJsonObject.get("inventory_id").asLong }.orEmpty()

    private fun html(text: String) = Raw(200, "text/html; charset=utf-8", "<html><body><p>$text</p></body></html>".toByteArray())

    /** A plain placeholder picture: one solid colour per name. */
    private fun placeholder(name: String): ByteArray {
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        img.setRGB(0, 0, 64, 64, IntArray(64 * 64) { name.hashCode() and 0xFFFFFF }, 0, 64)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** multipart/form-data: every part with a filename is a file; answers the URLs it is served at. */
    private fun upload(call: Call): List<String> {
        val boundary = call.contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: throw bad("INVALID_BODY", "Expected multipart/form-data")
        val urls = String(call.body, Charsets.ISO_8859_1).split("--$boundary").drop(1).mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n")
            if (!head.contains("filename=", true)) return@mapNotNull null
            val bytes = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            if (bytes.isEmpty()) throw bad("UPLOAD_EMPTY", "An uploaded file is empty")
            val type = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
            val name = b.token(12)
            b.uploads[name] = Upload(bytes, type, call.user.id)
            "${b.baseUrl}uploads/$name"
        }
        if (urls.isEmpty()) throw bad("UPLOAD_EMPTY", "No file was uploaded")
        return urls
    }
}
