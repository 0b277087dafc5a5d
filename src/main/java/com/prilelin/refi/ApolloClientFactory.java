/*
 * Builds Apollo GraphQL clients on demand and reuses them. getClient looks up a client by its
 * OkHttp client and environment. On a miss it builds one with adapters for the date, decimal and
 * ID scalar types and the GraphQL URL for that environment, then stores it. Later calls with equal
 * arguments return the stored instance.
 */
package com.prilelin.refi;

import com.apollographql.apollo.ApolloClient;
import com.prilelin.api.URLProvider;
import com.prilelin.adapter.DateStringAdapter;
import com.prilelin.adapter.DoubleAdapter;
import com.prilelin.adapter.StringAdapter;
import com.prilelin.graphql.type.CustomType;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public final class ApolloClientFactory
{

    public static final ApolloClientFactory INSTANCE = new ApolloClientFactory();

    // Clients are cached per OkHttp client and environment.
    private final static Map<Pair<OkHttpClient, String>, ApolloClient> clients = new LinkedHashMap<>();

    private ApolloClientFactory()
    {

    }

    public final static ApolloClient getClient(OkHttpClient okHttpClient, String environment)
    {
        Timber.i("AA: get appollo client OkHttp " + okHttpClient + ", environment: " + environment);
        // Kotlin's Pair compares both parts with equals, so a call with the same OkHttp instance
        // and an equal environment string finds the same entry. A null OkHttp client also forms a
        // usable key.
        Pair<OkHttpClient, String> key = TuplesKt.to(okHttpClient, environment);
        ApolloClient client = clients.get(key);
        if (client == null)
        {
            Timber.i("AA: apollo instance null");
            ApolloClient.Builder builder = ApolloClient.builder()
                    .addCustomTypeAdapter(CustomType.DATE, DateStringAdapter.INSTANCE)
                            .addCustomTypeAdapter(CustomType.DECIMAL, DoubleAdapter.INSTANCE)
                            .addCustomTypeAdapter(CustomType.ID, StringAdapter.INSTANCE)
                            .serverUrl(URLProvider.INSTANCE.provideGQLUrl(environment));
            // With a null OkHttp client the builder gets no explicit one, and the result is still
            // cached under the key that holds the null.
            if (okHttpClient != null)
            {
                builder = builder.okHttpClient(okHttpClient);
            }
            client = builder.build();
            // Create new ApolloClient instance and save it.
            Map<Pair<OkHttpClient, String>, ApolloClient> clientMap = clients;
            clientMap.put(key, client);
            Timber.i("AA: apollo created " + client);
        }
        else
        {
            Timber.i("AA: return old apollo instance " + client);
        }
        return client;
    }

}
