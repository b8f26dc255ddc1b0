/*
 * AssetModel parcels these constants by name, so renaming one changes what it can restore.
 */
package com.tortalin.firstluxury.domain.model

enum class AssetType {
    UserConsignment,
    UserOther,
    UserSignature,
    ExecutiveConsignment,
    WareHouseConsignment,
    StaffInternal,
    UserCertificate,
    Image,
    Image360,
    OtherObitvu
}
