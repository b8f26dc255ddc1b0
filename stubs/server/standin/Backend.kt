/*
 * Stand-in for the shop's backend API server (tests and the start command only): the rules it keeps
 * over its in-memory state. Own code, written from the app's ApiService and DTOs; see stubs/README.md.
 */
package standin

import com.google.gson.JsonParser
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalTime
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** All state of the server. Every access holds its monitor (the HTTP layer and `StandInServer.edit`). */
class Backend {
    var baseUrl = "http://127.0.0.1/"
    private var lastId = 1000L
    fun nextId() = ++lastId
    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }

    val users = mutableListOf<User>()
    val sessions = mutableListOf<Session>()
    val devices = linkedMapOf<String, Device>()
    val consignments = linkedMapOf<Long, Consignment>()
    val items = linkedMapOf<Long, Item>()
    val offers = mutableListOf<Offer>()
    val carts = linkedMapOf<Long, Cart>()
    val orders = mutableListOf<Order>()
    val appointments = mutableListOf<Appointment>()
    val priceChanges = mutableListOf<PriceChange>()
    val searchTerms = mutableListOf<SearchTerm>()
    val mails = mutableListOf<Mail>()
    val uploads = linkedMapOf<String, Upload>()
    private val activationTokens = mutableMapOf<String, Long>()
    private val resetTokens = mutableMapOf<String, Pair<Long, Long>>()

    /** The lowest app version (from the User-Agent) that is served; older ones get INVALID_VERSION. */
    var minAppVersion = "1.0.0"

    fun user(id: Long?) = users.firstOrNull { it.id == id && !it.deleted }
    fun userByEmail(email: String?) = users.firstOrNull { !it.deleted && it.email.equals(email?.trim(), true) }
    fun item(id: Long) = items[id] ?: throw notFound("Item")
    fun citem(id: Long) = consignments.values.flatMap { it.items }.firstOrNull { it.id == id } ?: throw notFound("Consignment item")

    // ---- accounts and sessions ----

    fun token(n: Int = 24) = ByteArray(n).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    fun hash(password: String) = MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun b64(b: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(b)

    /** A JWT-shaped access token; the payload's `role` is "user" or "guss" (what the app's getUserRole reads). */
    private fun jwt(sub: String, role: String, exp: Long): String {
        val head = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64("""{"sub":"$sub","role":"$role","iat":${now() / 1000},"exp":${exp / 1000},"jti":"${nextId()}"}""".toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return "$head.$body." + b64(mac.doFinal("$head.$body".toByteArray()))
    }

    private fun issue(s: Session): Map<String, Any> {
        val t = now()
        s.accessExpires = t + HOUR
        s.refreshExpires = t + 30 * DAY
        s.access = jwt(s.userId?.toString() ?: s.guestUuid!!, if (s.userId != null) "user" else "guss", s.accessExpires)
        s.refresh = token()
        return mapOf("access_token" to s.access, "refresh_token" to s.refresh, "expires_in" to HOUR / 1000, "token_type" to "bearer")
    }

    fun openSession(userId: Long?, guestUuid: String?): Map<String, Any> =
        issue(Session(userId, guestUuid, "", "", 0, 0).also { sessions += it })

    fun session(access: String) = sessions.firstOrNull { it.access == access && it.accessExpires > now() }
        ?.takeIf { it.userId == null || user(it.userId) != null }

    fun refresh(refreshToken: String): Map<String, Any> {
        val s = sessions.firstOrNull { it.refresh == refreshToken && it.refreshExpires > now() }
            ?.takeIf { it.userId == null || user(it.userId) != null }
            ?: throw ApiError(401, "INVALID_REFRESH_TOKEN", "The session has expired")
        return issue(s)
    }

    fun login(email: String, password: String): Map<String, Any> {
        val u = userByEmail(email) ?: throw bad("EMAIL_NOT_EXISTED", "No account uses this e-mail")
        if (u.passwordHash != hash(password)) throw bad("INVALID_CREDENTIALS", "The e-mail or password is wrong")
        if (!u.activated) throw bad("ACCOUNT_ACTIVATION", "The account is not activated yet")
        return openSession(u.id, null)
    }

    private fun checkEmail(email: String) {
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) throw bad("INVALID_EMAIL", "The e-mail address is not valid")
    }

    private fun checkPassword(password: String) {
        if (password.isBlank() || password.length < 8) throw bad("INVALID_PASSWORD", "The password needs at least 8 characters")
    }

    fun register(email: String, password: String, name: String, phoneCode: String, mobile: String, gender: String): User {
        checkEmail(email)
        checkPassword(password)
        if (name.isBlank() || mobile.isBlank()) throw bad("VALIDATION_ERROR", "Name and mobile are required")
        userByEmail(email)?.let {
            throw if (it.activated) bad("EMAIL_EXISTED", "An account with this e-mail already exists")
            else bad("ACCOUNT_ACTIVATION", "The account is not activated yet")
        }
        val u = User(nextId(), email.trim(), hash(password), name.trim(), phoneCode, mobile).also { it.gender = gender; users += it }
        sendActivation(u)
        return u
    }

    fun sendActivation(u: User) {
        val t = token()
        activationTokens[t] = u.id
        mails += Mail(u.email, "Activate your account", "${baseUrl}activate?token=$t", t)
    }

    fun resendActivation(email: String?) {
        val u = userByEmail(email) ?: throw bad("EMAIL_NOT_EXISTED", "No account uses this e-mail")
        if (u.activated) throw bad("ACCOUNT_ACTIVATED", "The account is already activated")
        sendActivation(u)
    }

    fun activate(token: String?) {
        val u = user(activationTokens.remove(token)) ?: throw bad("INVALID_TOKEN", "The activation link is not valid")
        u.activated = true
    }

    fun forgotPassword(email: String) {
        val u = userByEmail(email) ?: throw bad("EMAIL_NOT_EXISTED", "No account uses this e-mail")
        val t = token()
        resetTokens[t] = u.id to now() + HOUR
        mails += Mail(u.email, "Reset your password", "${APP_LINK}reset_password?token=$t", t)
    }

    fun resetPassword(token: String, password: String) {
        val (id, until) = resetTokens[token]?.takeIf { it.second > now() } ?: throw bad("INVALID_TOKEN", "The reset link is not valid or has expired")
        checkPassword(password)
        val u = user(id) ?: throw bad("INVALID_TOKEN", "The reset link is not valid or has expired")
        resetTokens.remove(token)
        u.passwordHash = hash(password)
        sessions.removeAll { it.userId == u.id }
    }

    /** `token` is a Firebase ID token (JWT-shaped, from the sign-in stand-in); the profile may add what it lacks. */
    fun socialLogin(provider: String, token: String, email: String?, name: String?, mobile: String?, phoneCode: String?): Map<String, Any> {
        val claims = try {
            val parts = token.split(".")
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        } catch (e: Exception) {
            null
        }
        val valid = claims != null && claims.get("iss")?.asString?.startsWith("https://securetoken.google.com/") == true &&
            (claims.get("exp")?.asLong ?: 0) * 1000 > now() && claims.has("sub")
        if (!valid) throw bad("INVALID_CREDENTIALS", "The sign-in could not be verified")
        val claim = { k: String -> claims!!.get(k)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } }
        val socialId = "$provider:${claim("sub")}"
        val mail = claim("email") ?: email?.takeIf { it.isNotBlank() }
        val u = users.firstOrNull { !it.deleted && socialId in it.socialIds } ?: userByEmail(mail) ?: run {
            val fullName = name?.takeIf { it.isNotBlank() } ?: claim("name")
            if (mail == null || fullName == null || mobile.isNullOrBlank() || phoneCode.isNullOrBlank()) {
                throw bad("MISSING_INFO_ERROR", "E-mail, name and mobile are needed to create the account")
            }
            checkEmail(mail)
            User(nextId(), mail, hash(token()), fullName, phoneCode, mobile).also { users += it }
        }
        u.socialIds += socialId
        u.activated = true
        return openSession(u.id, null)
    }

    fun updateUser(u: User, name: String, gender: String, mobile: String, phoneCode: String, countryCode: String?, currency: String, oldPassword: String?, newPassword: String?) {
        if (name.isBlank() || mobile.isBlank()) throw bad("VALIDATION_ERROR", "Name and mobile are required")
        if (countryCode != null && Ref.country(countryCode) == null) throw bad("INVALID_COUNTRY", "Unknown country $countryCode")
        Ref.currency(currency) ?: throw bad("INVALID_CURRENCY", "Unknown currency $currency")
        if (!newPassword.isNullOrEmpty()) {
            if (oldPassword == null || hash(oldPassword) != u.passwordHash) throw bad("INVALID_OLD_PASSWORD", "The current password is wrong")
            checkPassword(newPassword)
            u.passwordHash = hash(newPassword)
        }
        u.name = name.trim(); u.gender = gender; u.mobile = mobile; u.phoneCode = phoneCode
        u.currency = currency
        if (countryCode != null) u.countryCode = countryCode
    }

    fun deleteAccount(u: User) {
        val openOrder = orders.any { it.userId == u.id && it.status != "shipped" }
        val openListing = consignments.values.filter { it.userId == u.id }.flatMap { it.items }.any {
            it.admin != -1 && it.exec != -1 && it.whs != -1 && it.inventoryId?.let { id -> items[id]?.onSale() } != false
        }
        if (openOrder || openListing) throw bad("CANNOT_DELETE_ACCOUNT", "The account has open orders or listings")
        u.deleted = true
        sessions.removeAll { it.userId == u.id }
        carts.remove(u.id)
    }

    // ---- catalogue ----

    /** The items a search asks for, newest first: the named filters of ApiService's getInventories. */
    fun search(q: Map<String, String>, viewer: Long?): List<Item> {
        val t = now()
        val set = { k: String -> q[k]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()?.takeIf { it.isNotEmpty() } }
        val cur = q["currency"]?.takeIf { Ref.currency(it) != null }
        val categories = set("category")
        val brands = set("brand")
        val colors = set("color")
        val genders = set("gender")
        val stores = set("location")
        val words = fold(q["product"] ?: q["q"] ?: "").split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isNotEmpty() && (q["p"] ?: "1") == "1") countSearch(words.joinToString(" "))
        return items.values.filter { i ->
            i.availableTo(viewer, t) &&
                (categories == null || i.category.id.toString() in categories || i.category.title in categories) &&
                (brands == null || i.brand?.id?.toString() in brands || i.c.brand in brands) &&
                (colors == null || i.color in colors) && (genders == null || i.gender in genders) &&
                (stores == null || i.store.id.toString() in stores) &&
                (q["deal"] != "true" || i.dealAt(t) != null) &&
                (q["min"]?.toDoubleOrNull()?.let { price(i, cur, t) >= it } ?: true) &&
                (q["max"]?.toDoubleOrNull()?.let { price(i, cur, t) <= it } ?: true) &&
                words.all { w -> fold("${i.c.brand} ${i.c.model} ${i.category.title} ${i.color} ${i.gender} ${i.material} ${i.description}").contains(w) }
        }.sortedByDescending { it.publishedAt }
    }

    fun price(i: Item, cur: String?, t: Long) = conv(i.priceAt(t), i.currency, cur ?: i.currency)

    private fun countSearch(term: String) {
        val st = searchTerms.firstOrNull { it.term == term } ?: SearchTerm(nextId(), term, 0, now()).also { searchTerms += it }
        st.counter++
        st.updatedAt = now()
    }

    // ---- consignments ----

    class NewItem(
        val brand: String, val otherBrand: String?, val category: String, val model: String, val condition: String, val damages: String,
        val isDamage: Int, val completionSet: String?, val isCompletionSet: Int, val size: String?, val takeBack: Double,
        val isMinOffer: Boolean, val minOffer: Double?, val purchasePrice: Double?, val assets: List<Pair<String, Int>>,
    )

    fun createConsignment(
        u: User, storeId: Int, country: String, isDoorStep: Int, isDropOff: Int, isLocal: Int, nric: String, bank: String, swift: String,
        address: String, postcode: String, slotDate: String, slotTime: String, paymentNote: String, newItems: List<NewItem>,
    ): Consignment {
        val store = Ref.store(storeId) ?: throw bad("INVALID_STORE", "Unknown store $storeId")
        if (newItems.isEmpty()) throw bad("VALIDATION_ERROR", "A consignment needs at least one item")
        if (nric.isBlank() || bank.isBlank()) throw bad("VALIDATION_ERROR", "ID number and bank account are required")
        if (isDoorStep == 1 && (address.isBlank() || postcode.isBlank() || slotDate.isBlank() || slotTime.isBlank())) {
            throw bad("VALIDATION_ERROR", "Door-step collection needs an address, a postcode, a date and a time slot")
        }
        val t = now()
        val con = Consignment(nextId(), u.id, store, isDropOff, isLocal, isDoorStep, nric, country, bank, address, postcode, slotDate, slotTime, swift, paymentNote, t)
        for (n in newItems) {
            val category = Ref.category(n.category) ?: throw bad("VALIDATION_ERROR", "Unknown category ${n.category}")
            val brand = Ref.brand(n.brand)?.title ?: n.otherBrand?.takeIf { it.isNotBlank() } ?: throw bad("VALIDATION_ERROR", "Unknown brand ${n.brand}")
            if (n.takeBack <= 0) throw bad("VALIDATION_ERROR", "The take-back price must be above zero")
            if (n.isMinOffer && (n.minOffer == null || n.minOffer <= 0 || n.minOffer > n.takeBack)) {
                throw bad("VALIDATION_ERROR", "The minimum offer must be above zero and not above the take-back price")
            }
            if (n.assets.none { it.second == 1 }) throw bad("VALIDATION_ERROR", "Each item needs at least one photo")
            val assets = n.assets.map { (url, type) ->
                if (!url.startsWith("${baseUrl}uploads/") || uploads[url.substringAfterLast('/')]?.ownerId != u.id) {
                    throw bad("INVALID_ASSET", "The photo $url was not uploaded")
                }
                Asset(nextId(), url, type)
            }
            val id = nextId()
            con.items += CItem(
                id, con.id, "SKU%06d".format(id), brand, category.title, n.model, n.takeBack, n.isMinOffer, n.minOffer.takeIf { n.isMinOffer },
                n.purchasePrice, n.condition, n.isDamage, n.damages, n.isCompletionSet, n.completionSet, n.size, assets, store.currency,
            ).apply { history += History("Submitted", "Waiting for review", t) }
            u.bump("my_listing_pending")
        }
        consignments[con.id] = con
        return con
    }

    /** The staff's review of a consigned item: publishing puts it on sale, rejecting gives a reason. */
    fun review(citemId: Long, publish: Boolean, reason: String?) {
        val c = citem(citemId)
        val con = consignments.getValue(c.consignmentId)
        val seller = users.first { it.id == con.userId }
        val t = now()
        if (!publish) {
            c.admin = -1
            c.rejectedReason = reason ?: "The item did not pass the review"
            c.history += History("Rejected", c.rejectedReason!!, t)
            seller.bump("my_listing_rejected")
            return
        }
        if (c.inventoryId != null) return
        c.admin = 1; c.exec = 1; c.whs = 2
        val category = Ref.category(c.category)!!
        val item = Item(
            nextId(), c, con.userId, con.store, category, Ref.brand(c.brand), Ref.colors[(c.id % Ref.colors.size).toInt()],
            Ref.genders[(c.id % Ref.genders.size).toInt()], Ref.materials[(c.id % Ref.materials.size).toInt()],
            "${c.brand} ${c.model}, ${c.condition} condition", t,
        )
        items[item.id] = item
        c.inventoryId = item.id
        c.history += History("Published", "On sale in the shop", t)
        seller.bump("my_listing_published")
    }

    /** Listing types: pending, published, rejected, sold (ListingType's terms). */
    fun listingType(c: CItem): String {
        val item = c.inventoryId?.let { items[it] }
        return when {
            item?.status == 2 -> "sold"
            item != null -> "published"
            c.admin == -1 || c.exec == -1 || c.whs == -1 -> "rejected"
            else -> "pending"
        }
    }

    fun respondToSuggestion(u: User, consignmentId: Long, citemId: Long, status: Int): Consignment {
        val con = consignments[consignmentId]?.takeIf { it.userId == u.id } ?: throw notFound("Consignment")
        val c = con.items.firstOrNull { it.id == citemId } ?: throw notFound("Consignment item")
        if (c.admin != 2) throw bad("NO_SUGGESTION", "There is no price suggestion to answer")
        if (status == 1) {
            c.takeBack = c.suggestTakeBack ?: c.takeBack
            if (c.isMinOffer) c.minOffer = c.suggestMinOffer ?: c.minOffer
            c.admin = 1
        } else {
            c.admin = -1
            c.rejectedReason = "The suggested price was declined"
        }
        return con
    }

    // ---- offers ----

    fun makeOffer(u: User, itemId: Long, price: Double, currency: String): Offer {
        val i = item(itemId)
        Ref.currency(currency) ?: throw bad("INVALID_CURRENCY", "Unknown currency $currency")
        val t = now()
        if (i.sellerId == u.id) throw bad("OWN_ITEM", "You cannot make an offer on your own item")
        if (!i.availableTo(u.id, t)) throw bad("ITEM_UNAVAILABLE", "This item is no longer available")
        if (offers.any { it.buyerId == u.id && it.itemId == itemId && it.statusAt(t) in setOf("pending", "accepted") }) {
            throw bad("OFFER_EXISTS", "You already have an open offer on this item")
        }
        val inItemCurrency = conv(price, currency, i.currency)
        if (price <= 0 || inItemCurrency >= i.priceAt(t)) throw bad("INVALID_OFFER", "An offer must be below the price")
        i.minOfferWithFee?.let { if (inItemCurrency < it) throw bad("OFFER_TOO_LOW", "The offer is below the seller's minimum") }
        u.bump("my_offer_pending")
        return Offer(nextId(), u.id, itemId, price, currency, t).also { offers += it }
    }

    /** The seller accepts (the item is then reserved for the buyer, and put in the buyer's cart) or rejects. */
    fun answerOffer(u: User, itemId: Long, offerId: Long, status: String): Offer {
        val i = item(itemId)
        if (i.sellerId != u.id) throw forbidden()
        val o = offers.firstOrNull { it.id == offerId && it.itemId == itemId } ?: throw notFound("Offer")
        val t = now()
        if (o.statusAt(t) != "pending") throw bad("OFFER_CLOSED", "This offer is no longer open")
        val buyer = user(o.buyerId) ?: throw notFound("Buyer")
        when (status) {
            "accepted" -> {
                if (!i.availableTo(null, t)) throw bad("ITEM_UNAVAILABLE", "This item is reserved or sold")
                o.status = "accepted"
                o.paymentExpireAt = t + DAY
                i.reservedFor = o.buyerId
                i.reservedUntil = t + DAY
                addToCart(buyer, itemId)
                buyer.bump("my_offer_accepted")
            }
            "rejected" -> {
                o.status = "rejected"
                buyer.bump("my_offer_rejected")
            }
            else -> throw bad("INVALID_STATUS", "An offer can only be accepted or rejected")
        }
        return o
    }

    fun acceptedOffer(userId: Long, itemId: Long, t: Long) = offers.firstOrNull { it.buyerId == userId && it.itemId == itemId && it.statusAt(t) == "accepted" }

    // ---- cart, checkout, orders ----

    fun cart(u: User) = carts.getOrPut(u.id) { Cart(nextId(), u.id, now()) }

    fun addToCart(u: User, itemId: Long): Cart {
        val i = item(itemId)
        if (i.sellerId == u.id) throw bad("OWN_ITEM", "You cannot buy your own item")
        if (!i.availableTo(u.id, now())) throw bad("ITEM_UNAVAILABLE", "This item is no longer available")
        val cart = cart(u)
        if (cart.lines.none { it.itemId == itemId }) cart.lines += CartLine(nextId(), itemId, now())
        cart.updatedAt = now()
        return cart
    }

    class Quote(val items: List<Item>, val prices: List<Double>, val subtotal: Double, val delivery: Double, val paymentFee: Double) {
        val total get() = subtotal + delivery + paymentFee
    }

    /** Prices items for a buyer in one currency: the deal or the accepted offer counts, delivery by region and category. */
    fun quote(u: User, itemIds: List<Long>, currency: String, countryCode: String?, city: String?, method: String?, payment: String?): Quote {
        Ref.currency(currency) ?: throw bad("INVALID_CURRENCY", "Unknown currency $currency")
        if (itemIds.isEmpty()) throw bad("VALIDATION_ERROR", "No items to price")
        val t = now()
        val list = itemIds.map { item(it) }
        list.firstOrNull { !it.availableTo(u.id, t) }?.let { throw bad("ITEM_UNAVAILABLE", "${it.c.brand} ${it.c.model} is no longer available") }
        if (list.map { it.store.countryCode }.distinct().size > 1) throw bad("MULTIPLE_COUNTRY", "Items from different countries cannot be checked out together")
        if (method != null && method !in Ref.deliveryMethods) throw bad("INVALID_DELIVERY_METHOD", "Unknown delivery method $method")
        val fee = if (payment == null) 0.0 else Ref.paymentFeePercent[payment] ?: throw bad("INVALID_PAYMENT_METHOD", "Unknown payment method $payment")
        val prices = list.map { i -> acceptedOffer(u.id, i.id, t)?.let { conv(it.price, it.currency, currency) } ?: price(i, currency, t) }
        val subtotal = roundTo(prices.sum(), currency)
        val delivery = if (method == "doorstep" && countryCode != null) {
            val dest = Ref.country(countryCode) ?: throw bad("INVALID_COUNTRY", "Unknown country $countryCode")
            roundTo(list.sumOf { i -> conv(deliveryRate(i, dest, city), "SGD", currency) }, currency)
        } else 0.0
        return Quote(list, prices, subtotal, delivery, roundTo((subtotal + delivery) * fee / 100, currency))
    }

    private fun deliveryRate(i: Item, dest: Country, city: String?): Double {
        val local = Ref.localRegions[dest.code]
        val rates = if (dest.code == i.store.countryCode && local != null) {
            (local.firstOrNull { it.first.equals(city, true) } ?: local.last()).second
        } else Ref.overseaRegions[dest.region - 1].second
        return rates[i.category.shipGroup]
    }

    fun checkout(u: User, itemIds: List<Long>, currency: String, countryCode: String, city: String?, method: String, payment: String): Order {
        val q = quote(u, itemIds, currency, countryCode, city, method, payment)
        if (payment !in Ref.paymentFeePercent) throw bad("INVALID_PAYMENT_METHOD", "Unknown payment method $payment")
        val cart = cart(u)
        val t = now()
        val deadline = t + if (payment == "transfer") DAY else HOUR
        val lines = q.items.mapIndexed { n, i -> OrderLine(nextId(), i.id, acceptedOffer(u.id, i.id, t)?.id, q.prices[n]) }
        val snapshot = Cart(cart.id, u.id, cart.createdAt).also {
            it.countryCode = countryCode; it.cityName = city; it.deliveryMethod = method; it.paymentMethod = payment
            it.address = cart.address; it.postalCode = cart.postalCode
            it.pickupDate = cart.pickupDate; it.pickupFrom = cart.pickupFrom; it.pickupTo = cart.pickupTo
        }
        val order = Order(nextId(), u.id, currency, lines, payment, snapshot, q.subtotal, q.delivery, q.paymentFee, t, deadline)
        orders += order
        q.items.forEach { it.reservedFor = u.id; it.reservedUntil = deadline }
        cart.lines.removeAll { it.itemId in itemIds }
        u.bump("my_purchases_pending")
        return order
    }

    /** The billing side: only a test's own call marks a payment paid. */
    fun markPaid(orderId: Long) {
        val o = orders.firstOrNull { it.id == orderId } ?: throw notFound("Order")
        if (o.status != "pending") return
        val t = now()
        if (o.paymentExpireAt <= t) throw bad("PAYMENT_EXPIRED", "The time to pay this order has passed")
        o.status = "paid"; o.paymentId = "PAY${o.id}"; o.updatedAt = t
        o.history += History("Payment received", "Paid by ${o.paymentType}", t)
        for (line in o.lines) {
            val i = items.getValue(line.itemId)
            i.status = 2
            i.soldPrice = conv(line.price, o.currency, i.currency)
            i.c.history += History("Sold", "Sold in the shop", t)
            line.offerId?.let { id -> offers.first { it.id == id }.status = "succeeded" }
        }
    }

    fun ship(orderId: Long) {
        val o = orders.firstOrNull { it.id == orderId } ?: throw notFound("Order")
        if (o.status != "paid") throw bad("NOT_PAID", "Only a paid order ships")
        o.status = "shipped"; o.deliveryStatus = "shipped"; o.updatedAt = now()
        o.history += History("Shipped", "On its way", o.updatedAt)
        user(o.userId)?.bump("my_purchases_shipped")
    }

    // ---- the seller's own items ----

    private fun ownItem(u: User, itemId: Long) = item(itemId).takeIf { it.sellerId == u.id } ?: throw forbidden()

    fun checkPriceChange(u: User, itemId: Long): Item {
        val i = ownItem(u, itemId)
        if (!i.onSale()) throw bad("ITEM_UNAVAILABLE", "The item is not on sale")
        if (i.reservedAt(now()) != null) throw bad("ITEM_RESERVED", "The item is reserved for a buyer")
        if (i.priceChange?.status == "REQUESTED") throw bad("PRICE_CHANGE_PENDING", "A price change is already waiting for review")
        return i
    }

    fun requestPriceChange(u: User, itemId: Long, takeBack: Double, minOffer: Double?): PriceChange {
        val i = checkPriceChange(u, itemId)
        if (takeBack <= 0 || (minOffer != null && (minOffer <= 0 || minOffer > takeBack))) throw bad("VALIDATION_ERROR", "The prices are not valid")
        if (takeBack == i.c.takeBack && minOffer == i.c.minOffer) throw bad("VALIDATION_ERROR", "The prices are unchanged")
        val pc = PriceChange(nextId(), i.id, i.c.isMinOffer, i.c.minOffer, i.sellingPrice, i.c.takeBack, minOffer != null, minOffer, takeBack, now())
        priceChanges += pc
        i.priceChange = pc
        return pc
    }

    /** The staff's answer to a price change; an accepted one re-prices the item and flags it in buyers' carts. */
    fun reviewPriceChange(id: Long, accept: Boolean) {
        val pc = priceChanges.firstOrNull { it.id == id && it.status == "REQUESTED" } ?: throw notFound("Price change")
        pc.status = if (accept) "ACCEPTED" else "REJECTED"
        if (!accept) return
        val i = items.getValue(pc.itemId)
        i.c.takeBack = pc.takeBack; i.c.isMinOffer = pc.isMin; i.c.minOffer = pc.min
        carts.values.forEach { cart -> cart.lines.filter { it.itemId == i.id }.forEach { it.updatedPrice = true } }
    }

    fun withdraw(u: User, itemId: Long, countryCode: String, method: String, address: String?, postalCode: String?, date: String?, from: String?, to: String?): Withdrawal {
        val i = ownItem(u, itemId)
        val t = now()
        if (!i.onSale()) throw bad("ITEM_UNAVAILABLE", "The item is not on sale")
        if (i.reservedAt(t) != null) throw bad("ITEM_RESERVED", "The item is reserved for a buyer")
        if (t < i.publishedAt + Ref.WITHDRAW_HOURS * HOUR) throw bad("WITHDRAW_NOT_ALLOWED", "The item cannot be withdrawn yet")
        val country = Ref.country(countryCode) ?: throw bad("INVALID_COUNTRY", "Unknown country $countryCode")
        when (method) {
            "doorstep" -> if (address.isNullOrBlank() || postalCode.isNullOrBlank()) throw bad("VALIDATION_ERROR", "Delivery needs an address and a postal code")
            "pickup" -> if (date.isNullOrBlank() || from.isNullOrBlank() || to.isNullOrBlank()) throw bad("VALIDATION_ERROR", "Pickup needs a date and a time")
            else -> throw bad("INVALID_DELIVERY_METHOD", "Unknown delivery method $method")
        }
        return Withdrawal(nextId(), i.id, address, postalCode, country.name, method, date, from, to, t).also { i.withdrawal = it }
    }

    // ---- viewing appointments ----

    fun bookAppointment(u: User, itemId: Long, date: String, from: String, to: String): Appointment {
        val i = item(itemId)
        val (day, start, end) = try {
            Triple(LocalDate.parse(date), LocalTime.parse(from), LocalTime.parse(to))
        } catch (e: Exception) {
            throw bad("VALIDATION_ERROR", "Dates are yyyy-MM-dd and times HH:mm")
        }
        if (day.isBefore(LocalDate.now()) || !start.isBefore(end)) throw bad("INCORRECT_SLOT", "Pick a time slot that has not passed")
        if (!i.availableTo(u.id, now())) throw bad("ITEM_UNAVAILABLE", "This item is no longer available")
        if (appointments.any { it.userId == u.id && it.itemId == itemId && appointmentStatus(it) == "upcoming" }) {
            throw bad("APPOINTMENT_EXISTS", "You already have a viewing booked for this item")
        }
        return Appointment(nextId(), u.id, itemId, date, from, to, now()).also { appointments += it }
    }

    fun appointmentStatus(a: Appointment) =
        if (a.status == "upcoming" && LocalDate.parse(a.date).isBefore(LocalDate.now())) "expired" else a.status
}
