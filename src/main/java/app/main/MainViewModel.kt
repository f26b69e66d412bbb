package app.main

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.client.DbSyncService
import app.util.RouteResult
import app.util.launchUnlessLoading

/**
 * What the app shell shows around its content: the status of the start-up sync.
 */
data class MainUiState(val status: RouteResult<Unit> = RouteResult.Loading())

/**
 * Starts the database sync when built (DbSyncService.ensureSync: at once when the data is missing
 * or old, else in the background) and exposes its status.
 */
class MainViewModel(private val syncService: DbSyncService) : ViewModel() {
    val uiState = mutableStateOf(MainUiState())

    init {
        viewModelScope.launchUnlessLoading({ syncService.ensureSync() }, uiState.value.status) {
            uiState.value = MainUiState(it)
        }
    }
}
