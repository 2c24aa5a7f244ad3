// Stand-in for Fabric Loader's class loader: defines this project's classes woven by Mixin, on the client side.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class WeavingClassLoader extends ClassLoader {
    // The client entrypoints of each fabric.mod.json, read before the first class is woven.
    public static final List<String> CLIENT_ENTRYPOINTS = new ArrayList<>();
    private static IMixinTransformer transformer;

    public WeavingClassLoader(ClassLoader parent) { super(parent); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            URL url = getResource(name.replace('.', '/') + ".class");
            // Only loose .class files outside this loader's package are woven; jar classes go to
            // the parent untransformed, while Fabric Loader also transforms classes in mod jars.
            if (url == null || !url.getProtocol().equals("file") || name.startsWith(getClass().getPackageName()))
                return super.loadClass(name, resolve);
            try (InputStream in = url.openStream()) {
                if (transformer == null) start();
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (Exception e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private void start() throws Exception {
        MixinBootstrap.init();
        // Always CLIENT here; Fabric Loader sets the side from the environment it runs in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (URL url : Collections.list(getResources("fabric.mod.json"))) {
            try (var reader = new InputStreamReader(url.openStream())) {
                var mod = JsonParser.parseReader(reader).getAsJsonObject();
                // Expects both keys present and every entry a plain string, else it throws; Fabric
                // Loader also allows them missing and accepts object entries.
                mod.getAsJsonObject("entrypoints").getAsJsonArray("client").forEach(entry -> CLIENT_ENTRYPOINTS.add(entry.getAsString()));
                mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            }
        }
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    }

    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        private final Map<IPropertyKey, Object> properties = new HashMap<>();

        record Key(String name) implements IPropertyKey {}

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
            super.offer(internal);
        }

        public String getName() { return "WeavingClassLoader"; }

        public boolean isValid() { return true; }

        public IClassProvider getClassProvider() { return null; }

        public IClassBytecodeProvider getBytecodeProvider() { return this; }

        public ITransformerProvider getTransformerProvider() { return null; }

        public IClassTracker getClassTracker() { return null; }

        public IMixinAuditTrail getAuditTrail() { return null; }

        public List<String> getPlatformAgents() { return List.of(); }

        public ContainerHandleVirtual getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

        public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }

        public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

        /**
         * runTransformers is ignored; the class is read untransformed from the system class path.
         */
        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(name).accept(node, readerFlags);
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }

        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }

        public String getPropertyString(IPropertyKey key, String fallback) { return getProperty(key, fallback); }
    }
}
