/*
 * Checks ModelMapper.toPublishItemModel on a PublishItemApiDto from item, where only the size and
 * material parts and the asset vary. It covers how the parts are joined, the asset url fallback
 * and 360 type, and the consignment type mapping.
 */
package app.consignment.repo

import com.tortalin.firstluxury.data.api.dto.AssetApiDto
import com.tortalin.firstluxury.data.api.dto.PublishItemApiDto
import com.tortalin.firstluxury.data.api.dto.StoreApiDto
import com.tortalin.firstluxury.domain.model.AssetType
import com.tortalin.firstluxury.domain.model.ConsignmentType
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelMapperTest {

    /**
     * Every other field is fixed, so each case differs only in these inputs.
     */
    private fun item(size: String?, sizeDetails: String?, material: String?, materialOthers: String?, asset: AssetApiDto) =
        PublishItemApiDto(
            id = 7, model = "Birkin 30", consignmentId = 1, consignmentItemId = 2, sku = "SKU7", brand = "Hermes",
            categoryId = 3, categoryTitle = "Bags", assets = listOf(asset), offers = null, purchasePrice = null,
            takeBackPrice = 900.0, isMinOfferPrice = false, minOfferPrice = null, minOfferPriceWithFee = null,
            sellingPrice = 1000.0, size = size, sizeDetails = sizeDetails, material = material, materialOthers = materialOthers,
            currency = "SGD", location = StoreApiDto(1, "Singapore", null, "SG"), type = "E-CONSIGNMENT"
        )

    @Test
    fun itemDetailsJoinSizeAndMaterialPartsAndFallBackToTheAssetUrl() {
        val asset = AssetApiDto(5, "", "https://x/a.jpg", null, null, null, 7, 8)
        val both = ModelMapper.toPublishItemModel(item("38", "EU", "Leather", "Gold hardware", asset))
        // Both parts are joined with " · ", so "38" and "EU" give "38 · EU".
        assertEquals("38 · EU", both.size)
        assertEquals("Leather · Gold hardware", both.material)
        assertEquals("Birkin 30", both.model)
        // An empty url falls back to assetUrl; type 8 is the 360 view.
        assertEquals("https://x/a.jpg", both.assets!!.single().url)
        assertEquals(AssetType.Image360, both.assets!!.single().type)
        // The "E-CONSIGNMENT" type string becomes E_CONSIGNMENT.
        assertEquals(ConsignmentType.E_CONSIGNMENT, both.type)

        // With one part of each pair null, the other stands alone with no separator.
        val detailsOnly = ModelMapper.toPublishItemModel(item(null, "EU", "Leather", null, asset))
        assertEquals("EU", detailsOnly.size)
        assertEquals("Leather", detailsOnly.material)
    }
}
