/*
 * Builds a dependency container by registering one factory per type. The container comes from
 * ContainerProvider and is shared with every factory that needs it. registerDependencies creates
 * each factory and then registers it right away through DependencyDeclarer.declare(...).put(...),
 * keyed by the Kotlin class of the type it serves. Most factories get the container in their
 * constructor, while a few are shared static instances that take none. describe builds the text
 * used when a requested type has no entry.
 */
package org.koin.generated.DefaultKy;

import android.content.res.Resources;

import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

/**
 * The class is abstract and has only static members, so it is never instantiated; callers use
 * registerDependencies and describe directly on the class.
 */
public abstract class DependencyRegistry {
   /**
    * Registers 108 entries in one straight run: android Resources, OkHttpClient.Builder, and
    * Dependency03 through Dependency108, in that order. No factory is invoked here; each is only
    * built and handed to put, so the registry holds producers, not finished objects. If a
    * constructor or a declare call throws, the method stops at that point and every later entry in
    * the sequence is left unregistered. Calling the method again runs the whole sequence a second
    * time against whatever ContainerProvider.provide() returns then; what that does to entries
    * already present depends on that call and on put.
    */
   public static final void registerDependencies() {
      // The container is fetched once and held in this local, so within one call every factory
      // constructor and every declare call below receives the same container object. It must be
      // obtained before any factory is built, because nearly every factory below takes it as a
      // constructor argument.
      Container container = ContainerProvider.provide();
      // The factory for android Resources gets the container, so anything it later needs can come
      // from the same container that stores it.
      ResourcesFactory resources = new ResourcesFactory(container);
      // Every declare call below follows this exact shape. The tag is the fixed "DI CONTAINER"
      // text, and the message is the fixed Russian prefix joined with the string form of the
      // type's KClass. The null and 12 are passed unchanged in every call. put then stores the
      // factory under a KClass key. Both getOrCreateKotlinClass calls name the same Java class, so
      // the message and the key always refer to the same type. For this line, both the message and
      // the key come from android.content.res.Resources.
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Resources.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Resources.class), resources);
      // The factory is registered under the nested OkHttpClient.Builder class, which is a
      // different KClass from OkHttpClient itself. Only a request keyed by the Builder type
      // matches this entry.
      OkHttpClientBuilderFactory okHttpClientBuilder = new OkHttpClientBuilderFactory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), okHttpClientBuilder);
      // Dependency03Factory is taken from its static instance field rather than built with the
      // container. The same object is stored on every run of this method, and this call gives it
      // no container.
      Dependency03Factory dependency03 = Dependency03Factory.instance;
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency03.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency03.class), dependency03);
      // From here on, most entries follow the pattern new DependencyNNFactory(container) followed
      // by declare(...).put(DependencyNN's KClass, factory). To add a type, write both lines and
      // make sure the class in the message, the class in the put key and the factory's target type
      // all match. The key is the only link between a request and this factory.
      Dependency04Factory dependency04 = new Dependency04Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency04.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency04.class), dependency04);
      // Each entry is created on the line directly before its put, and it is never stored anywhere
      // else in this class. After the method returns, the container holds the only reference this
      // code leaves behind.
      Dependency05Factory dependency05 = new Dependency05Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency05.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency05.class), dependency05);
      Dependency06Factory dependency06 = new Dependency06Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency06.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency06.class), dependency06);
      Dependency07Factory dependency07 = new Dependency07Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency07.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency07.class), dependency07);
      Dependency08Factory dependency08 = new Dependency08Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency08.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency08.class), dependency08);
      Dependency09Factory dependency09 = new Dependency09Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency09.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency09.class), dependency09);
      Dependency10Factory dependency10 = new Dependency10Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency10.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency10.class), dependency10);
      Dependency11Factory dependency11 = new Dependency11Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency11.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency11.class), dependency11);
      Dependency12Factory dependency12 = new Dependency12Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency12.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency12.class), dependency12);
      Dependency13Factory dependency13 = new Dependency13Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency13.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency13.class), dependency13);
      Dependency14Factory dependency14 = new Dependency14Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency14.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency14.class), dependency14);
      // The numbering of the local variables mirrors the type names: dependency20 holds
      // Dependency20Factory and is stored under Dependency20's KClass. The same mapping holds for
      // every line in the sequence except the Dependency30 entry.
      Dependency15Factory dependency15 = new Dependency15Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency15.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency15.class), dependency15);
      Dependency16Factory dependency16 = new Dependency16Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency16.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency16.class), dependency16);
      Dependency17Factory dependency17 = new Dependency17Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency17.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency17.class), dependency17);
      Dependency18Factory dependency18 = new Dependency18Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency18.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency18.class), dependency18);
      Dependency19Factory dependency19 = new Dependency19Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency19.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency19.class), dependency19);
      Dependency20Factory dependency20 = new Dependency20Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency20.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency20.class), dependency20);
      Dependency21Factory dependency21 = new Dependency21Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency21.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency21.class), dependency21);
      Dependency22Factory dependency22 = new Dependency22Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency22.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency22.class), dependency22);
      Dependency23Factory dependency23 = new Dependency23Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency23.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency23.class), dependency23);
      Dependency24Factory dependency24 = new Dependency24Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency24.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency24.class), dependency24);
      Dependency25Factory dependency25 = new Dependency25Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency25.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency25.class), dependency25);
      Dependency26Factory dependency26 = new Dependency26Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency26.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency26.class), dependency26);
      Dependency27Factory dependency27 = new Dependency27Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency27.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency27.class), dependency27);
      Dependency28Factory dependency28 = new Dependency28Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency28.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency28.class), dependency28);
      Dependency29Factory dependency29 = new Dependency29Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency29.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency29.class), dependency29);
      // The Dependency30 entry is the only one whose factory is not a DependencyNNFactory. A
      // ResolveDependencyLambda built with the container is stored under Dependency30's KClass, so
      // lookups of Dependency30 reach this lambda type.
      ResolveDependencyLambda dependency30 = new ResolveDependencyLambda(container);
      // The declared type of the put value differs from the key's type name here, so renaming or
      // replacing ResolveDependencyLambda has to keep Dependency30's KClass as the key for this
      // entry.
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency30.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency30.class), dependency30);
      Dependency31Factory dependency31 = new Dependency31Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency31.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency31.class), dependency31);
      Dependency32Factory dependency32 = new Dependency32Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency32.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency32.class), dependency32);
      Dependency33Factory dependency33 = new Dependency33Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency33.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency33.class), dependency33);
      Dependency34Factory dependency34 = new Dependency34Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency34.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency34.class), dependency34);
      Dependency35Factory dependency35 = new Dependency35Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency35.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency35.class), dependency35);
      Dependency36Factory dependency36 = new Dependency36Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency36.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency36.class), dependency36);
      Dependency37Factory dependency37 = new Dependency37Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency37.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency37.class), dependency37);
      Dependency38Factory dependency38 = new Dependency38Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency38.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency38.class), dependency38);
      Dependency39Factory dependency39 = new Dependency39Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency39.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency39.class), dependency39);
      Dependency40Factory dependency40 = new Dependency40Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency40.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency40.class), dependency40);
      // Dependency41Factory is another shared static instance rather than a container-built
      // factory, so it gets no container from this method.
      Dependency41Factory dependency41 = Dependency41Factory.instance;
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency41.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency41.class), dependency41);
      Dependency42Factory dependency42 = new Dependency42Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency42.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency42.class), dependency42);
      // Dependency43Factory is also a static instance, registered like the one for Dependency03.
      Dependency43Factory dependency43 = Dependency43Factory.instance;
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency43.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency43.class), dependency43);
      // Dependency44Factory is a static instance, taken from the field like the Dependency43 entry
      // just above.
      Dependency44Factory dependency44 = Dependency44Factory.instance;
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency44.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency44.class), dependency44);
      Dependency45Factory dependency45 = new Dependency45Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency45.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency45.class), dependency45);
      Dependency46Factory dependency46 = new Dependency46Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency46.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency46.class), dependency46);
      Dependency47Factory dependency47 = new Dependency47Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency47.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency47.class), dependency47);
      Dependency48Factory dependency48 = new Dependency48Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency48.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency48.class), dependency48);
      Dependency49Factory dependency49 = new Dependency49Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency49.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency49.class), dependency49);
      Dependency50Factory dependency50 = new Dependency50Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency50.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency50.class), dependency50);
      Dependency51Factory dependency51 = new Dependency51Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency51.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency51.class), dependency51);
      Dependency52Factory dependency52 = new Dependency52Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency52.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency52.class), dependency52);
      Dependency53Factory dependency53 = new Dependency53Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency53.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency53.class), dependency53);
      Dependency54Factory dependency54 = new Dependency54Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency54.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency54.class), dependency54);
      Dependency55Factory dependency55 = new Dependency55Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency55.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency55.class), dependency55);
      Dependency56Factory dependency56 = new Dependency56Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency56.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency56.class), dependency56);
      Dependency57Factory dependency57 = new Dependency57Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency57.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency57.class), dependency57);
      Dependency58Factory dependency58 = new Dependency58Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency58.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency58.class), dependency58);
      Dependency59Factory dependency59 = new Dependency59Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency59.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency59.class), dependency59);
      // Container-built entries continue unchanged from here: each constructor receives the same
      // local container from the start of the method.
      Dependency60Factory dependency60 = new Dependency60Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency60.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency60.class), dependency60);
      Dependency61Factory dependency61 = new Dependency61Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency61.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency61.class), dependency61);
      Dependency62Factory dependency62 = new Dependency62Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency62.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency62.class), dependency62);
      Dependency63Factory dependency63 = new Dependency63Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency63.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency63.class), dependency63);
      Dependency64Factory dependency64 = new Dependency64Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency64.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency64.class), dependency64);
      Dependency65Factory dependency65 = new Dependency65Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency65.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency65.class), dependency65);
      Dependency66Factory dependency66 = new Dependency66Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency66.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency66.class), dependency66);
      Dependency67Factory dependency67 = new Dependency67Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency67.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency67.class), dependency67);
      Dependency68Factory dependency68 = new Dependency68Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency68.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency68.class), dependency68);
      Dependency69Factory dependency69 = new Dependency69Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency69.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency69.class), dependency69);
      Dependency70Factory dependency70 = new Dependency70Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency70.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency70.class), dependency70);
      Dependency71Factory dependency71 = new Dependency71Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency71.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency71.class), dependency71);
      Dependency72Factory dependency72 = new Dependency72Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency72.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency72.class), dependency72);
      Dependency73Factory dependency73 = new Dependency73Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency73.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency73.class), dependency73);
      Dependency74Factory dependency74 = new Dependency74Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency74.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency74.class), dependency74);
      Dependency75Factory dependency75 = new Dependency75Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency75.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency75.class), dependency75);
      Dependency76Factory dependency76 = new Dependency76Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency76.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency76.class), dependency76);
      // Dependency77Factory is a static instance, so it is the same object every time the method
      // runs.
      Dependency77Factory dependency77 = Dependency77Factory.instance;
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency77.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency77.class), dependency77);
      Dependency78Factory dependency78 = new Dependency78Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency78.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency78.class), dependency78);
      Dependency79Factory dependency79 = new Dependency79Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency79.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency79.class), dependency79);
      Dependency80Factory dependency80 = new Dependency80Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency80.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency80.class), dependency80);
      Dependency81Factory dependency81 = new Dependency81Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency81.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency81.class), dependency81);
      Dependency82Factory dependency82 = new Dependency82Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency82.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency82.class), dependency82);
      Dependency83Factory dependency83 = new Dependency83Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency83.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency83.class), dependency83);
      Dependency84Factory dependency84 = new Dependency84Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency84.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency84.class), dependency84);
      Dependency85Factory dependency85 = new Dependency85Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency85.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency85.class), dependency85);
      Dependency86Factory dependency86 = new Dependency86Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency86.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency86.class), dependency86);
      Dependency87Factory dependency87 = new Dependency87Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency87.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency87.class), dependency87);
      Dependency88Factory dependency88 = new Dependency88Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency88.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency88.class), dependency88);
      Dependency89Factory dependency89 = new Dependency89Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency89.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency89.class), dependency89);
      Dependency90Factory dependency90 = new Dependency90Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency90.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency90.class), dependency90);
      Dependency91Factory dependency91 = new Dependency91Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency91.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency91.class), dependency91);
      Dependency92Factory dependency92 = new Dependency92Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency92.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency92.class), dependency92);
      Dependency93Factory dependency93 = new Dependency93Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency93.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency93.class), dependency93);
      Dependency94Factory dependency94 = new Dependency94Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency94.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency94.class), dependency94);
      Dependency95Factory dependency95 = new Dependency95Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency95.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency95.class), dependency95);
      Dependency96Factory dependency96 = new Dependency96Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency96.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency96.class), dependency96);
      Dependency97Factory dependency97 = new Dependency97Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency97.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency97.class), dependency97);
      Dependency98Factory dependency98 = new Dependency98Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency98.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency98.class), dependency98);
      Dependency99Factory dependency99 = new Dependency99Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency99.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency99.class), dependency99);
      // The first three-digit entry uses the same pattern. Names and keys simply run on from
      // Dependency99 through Dependency108.
      Dependency100Factory dependency100 = new Dependency100Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency100.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency100.class), dependency100);
      Dependency101Factory dependency101 = new Dependency101Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency101.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency101.class), dependency101);
      Dependency102Factory dependency102 = new Dependency102Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency102.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency102.class), dependency102);
      Dependency103Factory dependency103 = new Dependency103Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency103.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency103.class), dependency103);
      Dependency104Factory dependency104 = new Dependency104Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency104.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency104.class), dependency104);
      Dependency105Factory dependency105 = new Dependency105Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency105.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency105.class), dependency105);
      Dependency106Factory dependency106 = new Dependency106Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency106.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency106.class), dependency106);
      // Dependency107Factory is the last static-instance entry. In all, six entries use a static
      // instance field: Dependency03, Dependency41, Dependency43, Dependency44, Dependency77 and
      // Dependency107.
      Dependency107Factory dependency107 = Dependency107Factory.instance;
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency107.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency107.class), dependency107);
      // This is the final entry. Once its put returns, all 108 keys have been stored in the order
      // written, and the method returns with nothing built except the factories themselves.
      Dependency108Factory dependency108 = new Dependency108Factory(container);
      DependencyDeclarer.declare("DI CONTAINER", "Добавлена зависимость отложенно - " + Reflection.getOrCreateKotlinClass(Dependency108.class), null, 12, container).put(Reflection.getOrCreateKotlinClass(Dependency108.class), dependency108);
   }

   /**
    * The text of a resolution error that names a dependency no registry could give.
    */
   public static String describe(String name) {
      // The text is built by plain concatenation, so the name appears between single quotes
      // exactly as given. For example, describe("Dependency30") yields No definition found for
      // type 'Dependency30'. A null name is turned into the text null by Java string
      // concatenation, giving No definition found for type 'null'. An empty name gives two
      // adjacent quotes.
      return "No definition found for type '" + name + "'";
   }
}
