/*
 * Single-call contract that fetches the settings model wrapped in a Result.
 */
package repository

import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.SettingsModel

interface SettingsRepository {
    suspend fun getSettings(): Result<SettingsModel>

}
