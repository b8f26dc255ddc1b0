package repository

import common.Result
import com.tortalin.firstluxury.domain.model.SettingsModel

interface SettingsRepository {
    /**
     * Settings arrive wrapped in Result and must be unwrapped before use.
     */
    suspend fun getSettings(): Result<SettingsModel>

}
