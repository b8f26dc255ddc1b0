/*
 * Stand-in for the shop's backend API server (tests and the start command only): the data it starts
 * with. Own code; see stubs/README.md.
 */
package standin

import java.time.LocalDate

/** Every seeded account signs in with this password. */
const val SEED_PASSWORD = "Passw0rd!"

/**
 * The shop's stock (240 published items over two stores, some on a deal that ends within hours), and
 * three activated accounts: store@example.com owns the stock; seller@example.com has one consignment
 * with an item on sale with an offer, one old enough to withdraw, one pending, one rejected and one
 * sold; buyer@example.com made that offer, bought and received the sold item, has a viewing booked and
 * an item in the cart. new@example.com is registered but not activated.
 */
internal fun Backend.seed() {
    val t = now()
    fun account(email: String, name: String, mobile: String) = User(nextId(), email, hash(SEED_PASSWORD), name, "+65", mobile).also {
        it.activated = true; it.countryCode = "SG"; it.currency = "SGD"; users += it
    }
    val house = account("store@example.com", "House Consignments", "80000001")
    val seller = account("seller@example.com", "Sam Seller", "80000002")
    val buyer = account("buyer@example.com", "Bea Buyer", "80000003")
    register("new@example.com", SEED_PASSWORD, "Nia New", "+65", "80000004", "f")

    fun photos(key: String, with360: Boolean) =
        listOf(Asset(nextId(), "images/$key-1.png", 5), Asset(nextId(), "images/$key-2.png", 5)) +
            if (with360) listOf(Asset(nextId(), "images/$key-360.png", 8)) else emptyList()

    for (store in Ref.stores) {
        val con = Consignment(nextId(), house.id, store, 1, 1, 0, "S0000001A", store.country, "000-000001-0", "", "", "", "", "", "", t - 210 * DAY)
        consignments[con.id] = con
        repeat(120) { n ->
            val k = n * 2 + store.id - 1
            val cat = Ref.categories[k % 5]
            val brand = Ref.brands[k / 5 % 8]
            val takeBack = roundPrice(conv(cat.baseSgd * (1 + k * 37 % 100 / 50.0), "SGD", store.currency), store.currency)
            val minOffer = if (k % 3 == 0) roundPrice(takeBack * 0.8, store.currency) else null
            val condition = Ref.conditions[k % 4]
            val c = CItem(
                nextId(), con.id, "SKU%06d".format(k), brand.title, cat.title, "${cat.lines[k / 5 % cat.lines.size]} ${20 + k % 4 * 5}",
                takeBack, minOffer != null, minOffer, null, condition.first, 0, "", 1, "Box, dust bag", null, photos("item-$k", k % 10 == 0), store.currency,
            )
            c.admin = 1; c.exec = 1; c.whs = 2
            con.items += c
            val item = Item(
                nextId(), c, house.id, store, cat, brand, Ref.colors[k * 3 % 8], Ref.genders[k % 3], Ref.materials[k % 5],
                "${brand.title} ${c.model}, ${condition.second.lowercase()} condition", t - (k * 7 % 200) * DAY - HOUR,
            )
            c.inventoryId = item.id
            if (k % 12 == 0) item.deal = Deal(nextId(), roundPrice(item.sellingPrice * 0.85, store.currency), t - DAY, t + (k / 12 % 4 + 1) * HOUR)
            items[item.id] = item
        }
    }

    val sg = Ref.stores[0]
    val con = Consignment(nextId(), seller.id, sg, 1, 1, 0, "S1234567D", sg.country, "123-456789-0", "", "", "", "", "", "", t - 120 * DAY)
    consignments[con.id] = con
    fun consigned(model: String, category: String, brand: String, takeBack: Double, minOffer: Double?) = CItem(
        nextId(), con.id, "SKU9%05d".format(con.items.size), brand, category, model, takeBack, minOffer != null, minOffer, takeBack * 0.7,
        "excellent", 0, "", 1, "Box", null, photos("seller-${con.items.size}", false), "SGD",
    ).also { con.items += it; it.history += History("Submitted", "Waiting for review", con.createdAt) }
    val onSale = consigned("Classic Tote 30", "Bags", "Hermès", 9000.0, 8000.0)
    val old = consigned("Diver 40", "Watches", "Rolex", 12000.0, null)
    consigned("Loafers 38", "Shoes", "Gucci", 700.0, null)
    val rejected = consigned("Scarf 90", "Accessories", "Hermès", 300.0, null)
    val sold = consigned("Bangle 17", "Jewellery", "Cartier", 4000.0, null)
    listOf(onSale, old, sold).forEach { review(it.id, true, null) }
    review(rejected.id, false, "The photos do not show the item clearly")
    items.getValue(old.inventoryId!!).publishedAt = t - 100 * DAY

    makeOffer(buyer, onSale.inventoryId!!, 10000.0, "SGD")
    val order = checkout(buyer, listOf(sold.inventoryId!!), "SGD", "SG", "Singapore", "doorstep", "credit")
    markPaid(order.id)
    ship(order.id)
    val houseItem = items.values.first { it.sellerId == house.id && it.store == sg && it.dealAt(t) == null }
    addToCart(buyer, houseItem.id)
    bookAppointment(buyer, houseItem.id, LocalDate.now().plusDays(1).toString(), "10:00", "11:00")

    listOf("birkin" to 42, "rolex" to 35, "chanel tote" to 28, "cartier" to 17, "gucci loafers" to 9).forEach { (term, n) ->
        searchTerms += SearchTerm(nextId(), term, n, t - 30 * DAY)
    }
}
