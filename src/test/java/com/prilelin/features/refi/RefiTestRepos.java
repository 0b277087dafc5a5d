package com.prilelin.features.refi;

import com.prilelin.BlinkerGson;
import com.prilelin.api.models.Refinance;
import com.prilelin.features.refi.data.RefinanceRepo;

import java.lang.reflect.Proxy;
import java.util.Map;

/** Test helpers: a refinance read from the server's JSON shape, and a RefinanceRepo answering from a map of method names. */
final class RefiTestRepos {
    static Refinance refinance(String json) {
        return BlinkerGson.getGson().fromJson(json, Refinance.class);
    }

    /** Each call of a named method returns the map's answer; other calls fail the test. */
    static RefinanceRepo repo(Map<String, java.util.function.Function<Object[], Object>> answers) {
        return (RefinanceRepo) Proxy.newProxyInstance(RefinanceRepo.class.getClassLoader(), new Class[]{RefinanceRepo.class},
                (proxy, method, args) -> {
                    if (!answers.containsKey(method.getName())) throw new AssertionError("unexpected call " + method.getName());
                    return answers.get(method.getName()).apply(args);
                });
    }
}
