/*
 * Producer classes for the container: each is a Kotlin () -> T, the Function0 type that
 * ScopeRegistry.factories stores under a KClass key, so resolving a type means looking up its
 * producer and calling invoke. Apart from ResourcesFactory, every invoke builds a new object, so a
 * type stays a single instance only if the caller keeps the first result, for example in the
 * registry's instances list. ResourcesFactory is the one producer that reads container state: it
 * searches the instances list of the container it was built with, so a Context has to be placed
 * there before Resources is first resolved.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.res.Resources
import okhttp3.OkHttpClient

// The producers that DependencyRegistry declares, one for each type. Six are shared static
// instances; the others are given the container. Dependency30's producer is ResolveDependencyLambda.

/** The Resources of the Context that the caller keeps in the container. */
class ResourcesFactory(private val container: Container) : () -> Resources {
    /**
     * Looks through the registry's instances in insertion order and takes the first that is a
     * Context; with [someString, activity, application] it returns activity.resources, and the
     * application is never reached. The list is read on every call, so a Context added after this
     * factory was made is still found, but only one added to this same container: a Context kept
     * in Container.defaultInstance is not seen by a factory built with the ContainerProvider
     * container. With no Context present it throws MissingDependencyException, whose message
     * DependencyRegistry.describe builds from the simple name Context.
     */
    override fun invoke(): Resources =
        (ScopeHolder.registryOf(container).instances.find { it is Context } as? Context)?.resources
            ?: throw MissingDependencyException(DependencyRegistry.describe(Context::class.simpleName))
}

/**
 * Registered under OkHttpClient.Builder rather than OkHttpClient, so a resolver gets something to
 * configure and has to call build() itself.
 */
class OkHttpClientBuilderFactory(private val container: Container) : () -> OkHttpClient.Builder {
    /**
     * Each call returns a fresh builder with OkHttp's defaults, so settings one resolver applies
     * to its builder do not carry over to another's; a caller that wants one shared client has to
     * build it and keep the result.
     */
    override fun invoke() = OkHttpClient.Builder()
}

/**
 * Unlike the other numbered types this is an interface; ResolvedDependency is the implementation
 * shown, wrapping a DependencyType, so a lookup by Dependency30 hands back an object whose
 * concrete class differs from the key.
 */
interface Dependency30

/**
 * An empty type whose identity is all the registry needs: its producer is stored under
 * Dependency03::class.
 */
class Dependency03
/**
 * The private constructor leaves the companion's instance as the only Dependency03Factory, so
 * every declaration of this type shares one producer object.
 */
class Dependency03Factory private constructor() : () -> Dependency03 {
    /**
     * Sharing the producer does not share the product: each call still constructs a new
     * Dependency03.
     */
    override fun invoke() = Dependency03()

    /**
     * The instance is built when the Dependency03Factory class is first initialized, for example
     * on the first read of instance.
     */
    companion object {
        // @JvmField exposes instance as a plain static field, so Java reads it as
        // Dependency03Factory.instance without a getter or the Companion object.
        @JvmField
        val instance = Dependency03Factory()
    }
}
/**
 * The first type with no shared producer; its producer can only exist once a Container does.
 */
class Dependency04
/**
 * A per-container producer: one is made for each container it is declared in, it keeps that
 * container, and each invoke returns a new Dependency04. The same shape repeats for every numbered
 * type below whose producer has a public constructor.
 */
class Dependency04Factory(private val container: Container) : () -> Dependency04 { override fun invoke() = Dependency04() }
class Dependency05
class Dependency05Factory(private val container: Container) : () -> Dependency05 { override fun invoke() = Dependency05() }
class Dependency06
class Dependency06Factory(private val container: Container) : () -> Dependency06 { override fun invoke() = Dependency06() }
class Dependency07
class Dependency07Factory(private val container: Container) : () -> Dependency07 { override fun invoke() = Dependency07() }
class Dependency08
class Dependency08Factory(private val container: Container) : () -> Dependency08 { override fun invoke() = Dependency08() }
class Dependency09
class Dependency09Factory(private val container: Container) : () -> Dependency09 { override fun invoke() = Dependency09() }
class Dependency10
class Dependency10Factory(private val container: Container) : () -> Dependency10 { override fun invoke() = Dependency10() }
class Dependency11
class Dependency11Factory(private val container: Container) : () -> Dependency11 { override fun invoke() = Dependency11() }
class Dependency12
class Dependency12Factory(private val container: Container) : () -> Dependency12 { override fun invoke() = Dependency12() }
class Dependency13
class Dependency13Factory(private val container: Container) : () -> Dependency13 { override fun invoke() = Dependency13() }
class Dependency14
class Dependency14Factory(private val container: Container) : () -> Dependency14 { override fun invoke() = Dependency14() }
class Dependency15
class Dependency15Factory(private val container: Container) : () -> Dependency15 { override fun invoke() = Dependency15() }
class Dependency16
class Dependency16Factory(private val container: Container) : () -> Dependency16 { override fun invoke() = Dependency16() }
class Dependency17
class Dependency17Factory(private val container: Container) : () -> Dependency17 { override fun invoke() = Dependency17() }
class Dependency18
class Dependency18Factory(private val container: Container) : () -> Dependency18 { override fun invoke() = Dependency18() }
class Dependency19
class Dependency19Factory(private val container: Container) : () -> Dependency19 { override fun invoke() = Dependency19() }
class Dependency20
/**
 * The object returned does not depend on the container passed in, so which container resolves a
 * Dependency20 is decided only by where its producer is declared.
 */
class Dependency20Factory(private val container: Container) : () -> Dependency20 { override fun invoke() = Dependency20() }
class Dependency21
class Dependency21Factory(private val container: Container) : () -> Dependency21 { override fun invoke() = Dependency21() }
class Dependency22
class Dependency22Factory(private val container: Container) : () -> Dependency22 { override fun invoke() = Dependency22() }
class Dependency23
class Dependency23Factory(private val container: Container) : () -> Dependency23 { override fun invoke() = Dependency23() }
class Dependency24
class Dependency24Factory(private val container: Container) : () -> Dependency24 { override fun invoke() = Dependency24() }
class Dependency25
class Dependency25Factory(private val container: Container) : () -> Dependency25 { override fun invoke() = Dependency25() }
class Dependency26
class Dependency26Factory(private val container: Container) : () -> Dependency26 { override fun invoke() = Dependency26() }
class Dependency27
class Dependency27Factory(private val container: Container) : () -> Dependency27 { override fun invoke() = Dependency27() }
class Dependency28
class Dependency28Factory(private val container: Container) : () -> Dependency28 { override fun invoke() = Dependency28() }
class Dependency29
class Dependency29Factory(private val container: Container) : () -> Dependency29 { override fun invoke() = Dependency29() }
/**
 * The numbering steps from 29 to 31 here because Dependency30 is the interface declared above
 * rather than a class with its own producer.
 */
class Dependency31
class Dependency31Factory(private val container: Container) : () -> Dependency31 { override fun invoke() = Dependency31() }
class Dependency32
class Dependency32Factory(private val container: Container) : () -> Dependency32 { override fun invoke() = Dependency32() }
class Dependency33
class Dependency33Factory(private val container: Container) : () -> Dependency33 { override fun invoke() = Dependency33() }
class Dependency34
class Dependency34Factory(private val container: Container) : () -> Dependency34 { override fun invoke() = Dependency34() }
class Dependency35
class Dependency35Factory(private val container: Container) : () -> Dependency35 { override fun invoke() = Dependency35() }
class Dependency36
class Dependency36Factory(private val container: Container) : () -> Dependency36 { override fun invoke() = Dependency36() }
class Dependency37
class Dependency37Factory(private val container: Container) : () -> Dependency37 { override fun invoke() = Dependency37() }
class Dependency38
class Dependency38Factory(private val container: Container) : () -> Dependency38 { override fun invoke() = Dependency38() }
class Dependency39
class Dependency39Factory(private val container: Container) : () -> Dependency39 { override fun invoke() = Dependency39() }
class Dependency40
class Dependency40Factory(private val container: Container) : () -> Dependency40 { override fun invoke() = Dependency40() }
class Dependency41
/**
 * Second of the shared producers, built like Dependency03Factory: one instance, no container, a
 * new Dependency41 on each call.
 */
class Dependency41Factory private constructor() : () -> Dependency41 {
    override fun invoke() = Dependency41()

    /**
     * As in Dependency03Factory, the companion holds the single instance.
     */
    companion object {
        @JvmField
        val instance = Dependency41Factory()
    }
}
class Dependency42
/**
 * Sits between two shared producers yet takes the container, so which form a type gets follows no
 * numbering pattern; check the constructor before assuming a producer can be reached statically.
 */
class Dependency42Factory(private val container: Container) : () -> Dependency42 { override fun invoke() = Dependency42() }
class Dependency43
/**
 * Shared producer; Java code reaches it as Dependency43Factory.instance.
 */
class Dependency43Factory private constructor() : () -> Dependency43 {
    override fun invoke() = Dependency43()

    companion object {
        @JvmField
        val instance = Dependency43Factory()
    }
}
class Dependency44
/**
 * Also a single shared producer; turning it into a per-container one would change how Java callers
 * obtain it, from the static instance field to a constructor call with a Container.
 */
class Dependency44Factory private constructor() : () -> Dependency44 {
    override fun invoke() = Dependency44()

    companion object {
        @JvmField
        val instance = Dependency44Factory()
    }
}
class Dependency45
/**
 * Per-container producer; a Container is needed to build it, unlike its neighbour
 * Dependency44Factory.
 */
class Dependency45Factory(private val container: Container) : () -> Dependency45 { override fun invoke() = Dependency45() }
class Dependency46
class Dependency46Factory(private val container: Container) : () -> Dependency46 { override fun invoke() = Dependency46() }
class Dependency47
class Dependency47Factory(private val container: Container) : () -> Dependency47 { override fun invoke() = Dependency47() }
class Dependency48
class Dependency48Factory(private val container: Container) : () -> Dependency48 { override fun invoke() = Dependency48() }
class Dependency49
class Dependency49Factory(private val container: Container) : () -> Dependency49 { override fun invoke() = Dependency49() }
class Dependency50
class Dependency50Factory(private val container: Container) : () -> Dependency50 { override fun invoke() = Dependency50() }
class Dependency51
class Dependency51Factory(private val container: Container) : () -> Dependency51 { override fun invoke() = Dependency51() }
class Dependency52
class Dependency52Factory(private val container: Container) : () -> Dependency52 { override fun invoke() = Dependency52() }
class Dependency53
class Dependency53Factory(private val container: Container) : () -> Dependency53 { override fun invoke() = Dependency53() }
class Dependency54
class Dependency54Factory(private val container: Container) : () -> Dependency54 { override fun invoke() = Dependency54() }
class Dependency55
class Dependency55Factory(private val container: Container) : () -> Dependency55 { override fun invoke() = Dependency55() }
class Dependency56
class Dependency56Factory(private val container: Container) : () -> Dependency56 { override fun invoke() = Dependency56() }
class Dependency57
class Dependency57Factory(private val container: Container) : () -> Dependency57 { override fun invoke() = Dependency57() }
class Dependency58
class Dependency58Factory(private val container: Container) : () -> Dependency58 { override fun invoke() = Dependency58() }
class Dependency59
class Dependency59Factory(private val container: Container) : () -> Dependency59 { override fun invoke() = Dependency59() }
class Dependency60
class Dependency60Factory(private val container: Container) : () -> Dependency60 { override fun invoke() = Dependency60() }
class Dependency61
class Dependency61Factory(private val container: Container) : () -> Dependency61 { override fun invoke() = Dependency61() }
class Dependency62
class Dependency62Factory(private val container: Container) : () -> Dependency62 { override fun invoke() = Dependency62() }
class Dependency63
class Dependency63Factory(private val container: Container) : () -> Dependency63 { override fun invoke() = Dependency63() }
class Dependency64
/**
 * Resolving Dependency64 twice calls this twice and gives two distinct objects, so code that
 * compares results by identity across resolutions sees them differ.
 */
class Dependency64Factory(private val container: Container) : () -> Dependency64 { override fun invoke() = Dependency64() }
class Dependency65
class Dependency65Factory(private val container: Container) : () -> Dependency65 { override fun invoke() = Dependency65() }
class Dependency66
class Dependency66Factory(private val container: Container) : () -> Dependency66 { override fun invoke() = Dependency66() }
class Dependency67
class Dependency67Factory(private val container: Container) : () -> Dependency67 { override fun invoke() = Dependency67() }
class Dependency68
class Dependency68Factory(private val container: Container) : () -> Dependency68 { override fun invoke() = Dependency68() }
class Dependency69
class Dependency69Factory(private val container: Container) : () -> Dependency69 { override fun invoke() = Dependency69() }
class Dependency70
class Dependency70Factory(private val container: Container) : () -> Dependency70 { override fun invoke() = Dependency70() }
class Dependency71
class Dependency71Factory(private val container: Container) : () -> Dependency71 { override fun invoke() = Dependency71() }
class Dependency72
class Dependency72Factory(private val container: Container) : () -> Dependency72 { override fun invoke() = Dependency72() }
class Dependency73
class Dependency73Factory(private val container: Container) : () -> Dependency73 { override fun invoke() = Dependency73() }
class Dependency74
class Dependency74Factory(private val container: Container) : () -> Dependency74 { override fun invoke() = Dependency74() }
class Dependency75
class Dependency75Factory(private val container: Container) : () -> Dependency75 { override fun invoke() = Dependency75() }
class Dependency76
class Dependency76Factory(private val container: Container) : () -> Dependency76 { override fun invoke() = Dependency76() }
class Dependency77
/**
 * Shared producer: a single Dependency77Factory exists, created when its class is first
 * initialized, and it builds a new Dependency77 on each call.
 */
class Dependency77Factory private constructor() : () -> Dependency77 {
    override fun invoke() = Dependency77()

    companion object {
        @JvmField
        val instance = Dependency77Factory()
    }
}
class Dependency78
class Dependency78Factory(private val container: Container) : () -> Dependency78 { override fun invoke() = Dependency78() }
class Dependency79
class Dependency79Factory(private val container: Container) : () -> Dependency79 { override fun invoke() = Dependency79() }
class Dependency80
class Dependency80Factory(private val container: Container) : () -> Dependency80 { override fun invoke() = Dependency80() }
class Dependency81
class Dependency81Factory(private val container: Container) : () -> Dependency81 { override fun invoke() = Dependency81() }
class Dependency82
class Dependency82Factory(private val container: Container) : () -> Dependency82 { override fun invoke() = Dependency82() }
class Dependency83
class Dependency83Factory(private val container: Container) : () -> Dependency83 { override fun invoke() = Dependency83() }
class Dependency84
class Dependency84Factory(private val container: Container) : () -> Dependency84 { override fun invoke() = Dependency84() }
class Dependency85
class Dependency85Factory(private val container: Container) : () -> Dependency85 { override fun invoke() = Dependency85() }
class Dependency86
class Dependency86Factory(private val container: Container) : () -> Dependency86 { override fun invoke() = Dependency86() }
class Dependency87
class Dependency87Factory(private val container: Container) : () -> Dependency87 { override fun invoke() = Dependency87() }
class Dependency88
class Dependency88Factory(private val container: Container) : () -> Dependency88 { override fun invoke() = Dependency88() }
class Dependency89
class Dependency89Factory(private val container: Container) : () -> Dependency89 { override fun invoke() = Dependency89() }
class Dependency90
class Dependency90Factory(private val container: Container) : () -> Dependency90 { override fun invoke() = Dependency90() }
class Dependency91
class Dependency91Factory(private val container: Container) : () -> Dependency91 { override fun invoke() = Dependency91() }
class Dependency92
class Dependency92Factory(private val container: Container) : () -> Dependency92 { override fun invoke() = Dependency92() }
class Dependency93
class Dependency93Factory(private val container: Container) : () -> Dependency93 { override fun invoke() = Dependency93() }
class Dependency94
class Dependency94Factory(private val container: Container) : () -> Dependency94 { override fun invoke() = Dependency94() }
class Dependency95
class Dependency95Factory(private val container: Container) : () -> Dependency95 { override fun invoke() = Dependency95() }
class Dependency96
class Dependency96Factory(private val container: Container) : () -> Dependency96 { override fun invoke() = Dependency96() }
class Dependency97
class Dependency97Factory(private val container: Container) : () -> Dependency97 { override fun invoke() = Dependency97() }
class Dependency98
class Dependency98Factory(private val container: Container) : () -> Dependency98 { override fun invoke() = Dependency98() }
class Dependency99
class Dependency99Factory(private val container: Container) : () -> Dependency99 { override fun invoke() = Dependency99() }
class Dependency100
/**
 * Three-digit numbering begins here; the form is unchanged, a per-container producer returning a
 * new Dependency100.
 */
class Dependency100Factory(private val container: Container) : () -> Dependency100 { override fun invoke() = Dependency100() }
class Dependency101
class Dependency101Factory(private val container: Container) : () -> Dependency101 { override fun invoke() = Dependency101() }
class Dependency102
class Dependency102Factory(private val container: Container) : () -> Dependency102 { override fun invoke() = Dependency102() }
class Dependency103
class Dependency103Factory(private val container: Container) : () -> Dependency103 { override fun invoke() = Dependency103() }
class Dependency104
class Dependency104Factory(private val container: Container) : () -> Dependency104 { override fun invoke() = Dependency104() }
class Dependency105
class Dependency105Factory(private val container: Container) : () -> Dependency105 { override fun invoke() = Dependency105() }
class Dependency106
class Dependency106Factory(private val container: Container) : () -> Dependency106 { override fun invoke() = Dependency106() }
class Dependency107
/**
 * Last of the six shared producers; its instance field is the only way to obtain one, since the
 * constructor is private.
 */
class Dependency107Factory private constructor() : () -> Dependency107 {
    override fun invoke() = Dependency107()

    companion object {
        @JvmField
        val instance = Dependency107Factory()
    }
}
class Dependency108
/**
 * Final per-container producer: a new Dependency108 on each call, from a factory created with its
 * container.
 */
class Dependency108Factory(private val container: Container) : () -> Dependency108 { override fun invoke() = Dependency108() }
