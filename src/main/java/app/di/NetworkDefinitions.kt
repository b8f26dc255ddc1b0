/*
 * Builds the two Retrofit services on separate OkHttp clients and provides the AuthInterceptor and
 * TokenAuthenticator that the main client installs; each object is a Koin definition called with
 * the resolving scope. Resolving ApiService pulls AuthInterceptor, TokenAuthenticator and
 * FailureMapper from the scope, and TokenAuthenticator pulls RefreshTokenService and
 * AuthTokenStore. All of these must therefore be defined wherever ApiService is resolved.
 */
package app.di

import app.api.ApiService
import app.api.AuthInterceptor
import app.api.DefaultHeaderInterceptor
import app.api.FailureMapper
import app.api.RefreshTokenService
import app.api.ResultCallAdapterFactory
import app.api.TokenAuthenticator
import app.database.AuthTokenStore
import app.network.converter.JsonConverterFactory
import com.google.gson.Gson
import com.tortalin.firstluxury.R
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network singles of ModuleDefinitionBlock. Both services talk to the one base URL, the string
 * resource api_base_url. ApiService's client signs each request (AuthInterceptor) and refreshes the
 * session on a 401 (TokenAuthenticator); the refresh service's client does neither, so a refresh
 * can't loop back into itself.
 */
private fun Scope.retrofit(client: OkHttpClient, configure: Retrofit.Builder.() -> Unit = {}): Retrofit {
    val gson = Gson()
    // Retrofit asks converter factories in the order they are added and uses the first that
    // accepts a type. Gson accepts any type, so it has to stay last, or the factories after it are
    // never consulted.
    return Retrofit.Builder()
        .baseUrl(androidContext().getString(R.string.api_base_url))
        .client(client)
        .apply(configure)
        .addConverterFactory(ConverterFactoryAdapter())
        .addConverterFactory(TextHtmlAwareConverterFactory())
        .addConverterFactory(JsonConverterFactory(gson))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}

object ApiServiceDefinition : (Scope, ParametersHolder) -> ApiService {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiService {
        // Application interceptors run in the order they are added, so the default headers are set
        // before AuthInterceptor sees the request.
        val client = OkHttpClient.Builder()
            .addInterceptor(DefaultHeaderInterceptor())
            .addInterceptor(scope.get<AuthInterceptor>())
            .authenticator(scope.get<TokenAuthenticator>())
            .build()
        return scope.retrofit(client) { addCallAdapterFactory(ResultCallAdapterFactory(scope.get<FailureMapper>())) }
            .create(ApiService::class.java)
    }
}

object RefreshTokenServiceDefinition : (Scope, ParametersHolder) -> RefreshTokenService {
    override fun invoke(scope: Scope, params: ParametersHolder): RefreshTokenService {
        // This client has no authenticator, so a 401 from the refresh call comes back as a plain
        // response.
        val client = OkHttpClient.Builder().addInterceptor(DefaultHeaderInterceptor()).build()
        return scope.retrofit(client).create(RefreshTokenService::class.java)
    }
}

object AuthInterceptorDefinition : (Scope, ParametersHolder) -> AuthInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthInterceptor =
        AuthInterceptor(scope.get<AuthTokenStore>())
}

object TokenAuthenticatorDefinition : (Scope, ParametersHolder) -> TokenAuthenticator {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenAuthenticator =
        TokenAuthenticator(scope.get<AuthTokenStore>(), scope.get<RefreshTokenService>())
}
