// Stand-in for the "unions" library (io.andyfox.unions, no served artifact), written from the app's callers.
package io.andyfox.unions

sealed class Union2<out A, out B> {
    data class First<out A>(val value: A) : Union2<A, Nothing>()
    data class Second<out B>(val value: B) : Union2<Nothing, B>()

    companion object Factory {
        @JvmStatic fun <A, B> first(value: A): Union2<A, B> = First(value)
        @JvmStatic fun <A, B> second(value: B): Union2<A, B> = Second(value)
    }
}

sealed class Union3<out A, out B, out C> {
    data class First<out A>(val value: A) : Union3<A, Nothing, Nothing>()
    data class Second<out B>(val value: B) : Union3<Nothing, B, Nothing>()
    data class Third<out C>(val value: C) : Union3<Nothing, Nothing, C>()

    companion object Factory {
        @JvmStatic fun <A, B, C> first(value: A): Union3<A, B, C> = First(value)
        @JvmStatic fun <A, B, C> second(value: B): Union3<A, B, C> = Second(value)
        @JvmStatic fun <A, B, C> third(value: C): Union3<A, B, C> = Third(value)
    }
}

sealed class Union5<out A, out B, out C, out D, out E> {
    data class First<out A>(val value: A) : Union5<A, Nothing, Nothing, Nothing, Nothing>()
    data class Second<out B>(val value: B) : Union5<Nothing, B, Nothing, Nothing, Nothing>()
    data class Third<out C>(val value: C) : Union5<Nothing, Nothing, C, Nothing, Nothing>()
    data class Fourth<out D>(val value: D) : Union5<Nothing, Nothing, Nothing, D, Nothing>()
    data class Fifth<out E>(val value: E) : Union5<Nothing, Nothing, Nothing, Nothing, E>()

    companion object Factory {
        @JvmStatic fun <A, B, C, D, E> first(value: A): Union5<A, B, C, D, E> = First(value)
        @JvmStatic fun <A, B, C, D, E> second(value: B): Union5<A, B, C, D, E> = Second(value)
        @JvmStatic fun <A, B, C, D, E> third(value: C): Union5<A, B, C, D, E> = Third(value)
        @JvmStatic fun <A, B, C, D, E> fourth(value: D): Union5<A, B, C, D, E> = Fourth(value)
        @JvmStatic fun <A, B, C, D, E> fifth(value: E): Union5<A, B, C, D, E> = Fifth(value)
    }
}

sealed class Union6<out A, out B, out C, out D, out E, out F> {
    data class First<out A>(val value: A) : Union6<A, Nothing, Nothing, Nothing, Nothing, Nothing>()
    data class Second<out B>(val value: B) : Union6<Nothing, B, Nothing, Nothing, Nothing, Nothing>()
    data class Third<out C>(val value: C) : Union6<Nothing, Nothing, C, Nothing, Nothing, Nothing>()
    data class Fourth<out D>(val value: D) : Union6<Nothing, Nothing, Nothing, D, Nothing, Nothing>()
    data class Fifth<out E>(val value: E) : Union6<Nothing, Nothing, Nothing, Nothing, E, Nothing>()
    data class Sixth<out F>(val value: F) : Union6<Nothing, Nothing, Nothing, Nothing, Nothing, F>()

    companion object Factory {
        @JvmStatic fun <A, B, C, D, E, F> first(value: A): Union6<A, B, C, D, E, F> = First(value)
        @JvmStatic fun <A, B, C, D, E, F> second(value: B): Union6<A, B, C, D, E, F> = Second(value)
        @JvmStatic fun <A, B, C, D, E, F> third(value: C): Union6<A, B, C, D, E, F> = Third(value)
        @JvmStatic fun <A, B, C, D, E, F> fourth(value: D): Union6<A, B, C, D, E, F> = Fourth(value)
        @JvmStatic fun <A, B, C, D, E, F> fifth(value: E): Union6<A, B, C, D, E, F> = Fifth(value)
        @JvmStatic fun <A, B, C, D, E, F> sixth(value: F): Union6<A, B, C, D, E, F> = Sixth(value)
    }
}

sealed class Union7<out A, out B, out C, out D, out E, out F, out G> {
    data class First<out A>(val value: A) : Union7<A, Nothing, Nothing, Nothing, Nothing, Nothing, Nothing>()
    data class Second<out B>(val value: B) : Union7<Nothing, B, Nothing, Nothing, Nothing, Nothing, Nothing>()
    data class Third<out C>(val value: C) : Union7<Nothing, Nothing, C, Nothing, Nothing, Nothing, Nothing>()
    data class Fourth<out D>(val value: D) : Union7<Nothing, Nothing, Nothing, D, Nothing, Nothing, Nothing>()
    data class Fifth<out E>(val value: E) : Union7<Nothing, Nothing, Nothing, Nothing, E, Nothing, Nothing>()
    data class Sixth<out F>(val value: F) : Union7<Nothing, Nothing, Nothing, Nothing, Nothing, F, Nothing>()
    data class Seventh<out G>(val value: G) : Union7<Nothing, Nothing, Nothing, Nothing, Nothing, Nothing, G>()

    companion object Factory {
        @JvmStatic fun <A, B, C, D, E, F, G> first(value: A): Union7<A, B, C, D, E, F, G> = First(value)
        @JvmStatic fun <A, B, C, D, E, F, G> second(value: B): Union7<A, B, C, D, E, F, G> = Second(value)
        @JvmStatic fun <A, B, C, D, E, F, G> third(value: C): Union7<A, B, C, D, E, F, G> = Third(value)
        @JvmStatic fun <A, B, C, D, E, F, G> fourth(value: D): Union7<A, B, C, D, E, F, G> = Fourth(value)
        @JvmStatic fun <A, B, C, D, E, F, G> fifth(value: E): Union7<A, B, C, D, E, F, G> = Fifth(value)
        @JvmStatic fun <A, B, C, D, E, F, G> sixth(value: F): Union7<A, B, C, D, E, F, G> = Sixth(value)
        @JvmStatic fun <A, B, C, D, E, F, G> seventh(value: G): Union7<A, B, C, D, E, F, G> = Seventh(value)
    }
}
