/*
 * Registers the native view managers for SVG shapes, text, images, gradients, patterns, masks,
 * filters, markers and the root SVG view, and builds each manager only when React Native asks for
 * it. A map from JavaScript component names to providers is built lazily and cached.
 * createViewManager, getViewManagers and getViewManagerNames all read that map, so they always
 * agree on the set of names. getModule creates one of two native modules by name.
 * getReactModuleInfoProvider describes those modules through a class loaded by reflection, or by
 * reading their annotations when that class is absent.
 */
package com.horcrux.svg;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements the on-demand package contract, in which React Native can read the list of names
 * first and construct a manager only when a view with that name is first used.
 */
public class SvgPackage extends com.facebook.react.a_2
    implements com.facebook.react.ViewManagerOnDemandReactPackage {

  /**
   * Cache of the name-to-spec map. It is null until the first getViewManagersMap call and is
   * reused after that.
   */
  private Map<String, ModuleSpec> mViewManagers;

  /**
   * Builds the map on the first call and returns the cached instance afterwards, so the context
   * passed on later calls has no effect on the result. Each value wraps a provider rather than a
   * manager, so building the map constructs no managers.
   */
  private Map<String, ModuleSpec> getViewManagersMap(ReactApplicationContext reactApplicationContext) {
    Map<String, ModuleSpec> map = mViewManagers;
    if (map != null) {
      return map;
    }
    // Starts from the map returned by d4.d_2.b() and adds one entry per component name. A repeated
    // key would replace the earlier provider.
    Map viewManagers = d4.d_2.b();
    viewManagers.put("RNSVGGroup",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.GroupViewManager();
          }
        }));
    viewManagers.put("RNSVGPath",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.PathViewManager();
          }
        }));
    viewManagers.put("RNSVGCircle",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.CircleViewManager();
          }
        }));
    viewManagers.put("RNSVGEllipse",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.EllipseViewManager();
          }
        }));
    viewManagers.put("RNSVGLine",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.LineViewManager();
          }
        }));
    viewManagers.put("RNSVGRect", ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
      @Override
      public NativeModule get() {
        return new RenderableViewManager.RectViewManager();
      }
    }));
    viewManagers.put("RNSVGText", ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
      @Override
      public NativeModule get() {
        return new RenderableViewManager.TextViewManager();
      }
    }));
    viewManagers.put("RNSVGTSpan", ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
      @Override
      public NativeModule get() {
        return new RenderableViewManager.TSpanViewManager();
      }
    }));
    viewManagers.put("RNSVGTextPath",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.TextPathViewManager();
          }
        }));
    viewManagers.put("RNSVGImage", ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
      @Override
      public NativeModule get() {
        return new RenderableViewManager.ImageViewManager();
      }
    }));
    viewManagers.put("RNSVGClipPath",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.ClipPathViewManager();
          }
        }));
    viewManagers.put("RNSVGDefs", ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
      @Override
      public NativeModule get() {
        return new RenderableViewManager.DefsViewManager();
      }
    }));
    viewManagers.put("RNSVGUse", ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
      @Override
      public NativeModule get() {
        return new RenderableViewManager.UseViewManager();
      }
    }));
    viewManagers.put("RNSVGSymbol",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.SymbolManager();
          }
        }));
    viewManagers.put("RNSVGLinearGradient",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.LinearGradientManager();
          }
        }));
    viewManagers.put("RNSVGRadialGradient",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.RadialGradientManager();
          }
        }));
    viewManagers.put("RNSVGPattern",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.PatternManager();
          }
        }));
    viewManagers.put("RNSVGMask", ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
      @Override
      public NativeModule get() {
        return new RenderableViewManager.MaskManager();
      }
    }));
    viewManagers.put("RNSVGFilter",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.FilterManager();
          }
        }));
    viewManagers.put("RNSVGFeBlend",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.FeBlendManager();
          }
        }));
    viewManagers.put("RNSVGFeColorMatrix",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.FeColorMatrixManager();
          }
        }));
    viewManagers.put("RNSVGFeComposite",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.FeCompositeManager();
          }
        }));
    viewManagers.put("RNSVGFeFlood",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.FeFloodManager();
          }
        }));
    viewManagers.put("RNSVGFeGaussianBlur",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.FeGaussianBlurManager();
          }
        }));
    viewManagers.put("RNSVGFeMerge",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.FeMergeManager();
          }
        }));
    viewManagers.put("RNSVGFeOffset",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.FeOffsetManager();
          }
        }));
    viewManagers.put("RNSVGForeignObject",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.ForeignObjectManager();
          }
        }));
    viewManagers.put("RNSVGMarker",
        ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
          @Override
          public NativeModule get() {
            return new RenderableViewManager.MarkerManager();
          }
        }));
    // The root SVG view is registered under an Android-specific name and uses its own manager
    // class, not a nested RenderableViewManager type.
    viewManagers.put("RNSVGSvgViewAndroid", ModuleSpec.viewManagerSpec(new Provider<NativeModule>() {
      @Override
      public NativeModule get() {
        return new SvgViewManager();
      }
    }));
    // The map is assigned only after all entries are in place, so the cached map is complete from
    // the moment this method publishes it.
    mViewManagers = viewManagers;
    return mViewManagers;
  }

  /**
   * Contributes no JavaScript modules. The returned list is the immutable empty list.
   */
  public List<Class<? extends JavaScriptModule>> createJSModules() {
    return Collections.emptyList();
  }

  @Override
  public ViewManager createViewManager(ReactApplicationContext reactApplicationContext,
      String viewClass) {
    // An unknown view name finds no spec, and that case returns null.
    ModuleSpec viewManagerSpec = getViewManagersMap(reactApplicationContext).get(viewClass);
    if (viewManagerSpec != null) {
      // The provider builds a fresh manager. The cast relies on every registered provider
      // returning a ViewManager.
      return (ViewManager) viewManagerSpec.getProvider().get();
    }
    return null;
  }

  @Override
  public NativeModule getModule(String name, ReactApplicationContext reactContext) {
    // Only the two listed names produce a module, and each call creates a new instance. Any other
    // name yields null, and a null name throws NullPointerException from the string switch.
    switch (name) {
      case "RNSVGRenderableModule":
        return new RNSVGRenderableManager(reactContext);
      case "RNSVGSvgViewModule":
        return new SvgViewModule(reactContext);
      default:
        return null;
    }
  }

  @Override
  public t4.a_2 getReactModuleInfoProvider() {
    // First tries the class named after this package with the $$ReactModuleInfoProvider suffix,
    // loads it by reflection and creates it with its no-argument constructor.
    try {
      // Get the ReactModuleInfoProvider for this class's ReactModules
      Class<?> reactModuleInfoProviderClass = Class.forName(
          "com.horcrux.svg.SvgPackage$$ReactModuleInfoProvider");
      return (t4.a_2) reactModuleInfoProviderClass.newInstance();
    } catch (ClassNotFoundException e) {
      // Without the generated provider, build the module infos from the annotations.
      return new t4.a_2() {
        @Override
        public Map<String, ReactModuleInfo> a() {
          // The map is rebuilt on every call and keyed by the annotation's name(), so two classes
          // declaring the same name would leave only the later entry.
          Map<String, ReactModuleInfo> reactModuleInfoMap = new HashMap<>();

          // These are the same two classes that getModule constructs.
          Class[] moduleList = new Class[] {
              SvgViewModule.class,
              RNSVGRenderableManager.class,
          };

          for (Class<? extends NativeModule> moduleClass : moduleList) {
            // Each listed class is read for its s4.a_2 annotation, which supplies the name and the
            // flags below.
            s4.a_2 annotation =
                (s4.a_2) moduleClass.getAnnotation(s4.a_2.class);

            // The final constructor argument is fixed to true for both modules. All other flags
            // come from the annotation.
            reactModuleInfoMap.put(
                annotation.name(),
                new ReactModuleInfo(
                    annotation.name(),
                    moduleClass.getName(),
                    annotation.canOverrideExistingModule(),
                    annotation.needsEagerInit(),
                    annotation.isCxxModule(),
                    true));
          }

          return reactModuleInfoMap;
        }
      };
    } catch (InstantiationException e) {
      // If the provider class exists but cannot be instantiated or accessed, the failure is fatal.
      // Only a missing class falls back to the annotations.
      throw new RuntimeException(
          "No ReactModuleInfoProvider for MyPackage$$ReactModuleInfoProvider", e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(
          "No ReactModuleInfoProvider for MyPackage$$ReactModuleInfoProvider", e);
    }
  }

  @Override
  protected List<ModuleSpec> getViewManagers(ReactApplicationContext reactApplicationContext) {
    // Copies the cached providers into a new list on each call, so callers can change the list
    // without touching the cache.
    return new ArrayList(getViewManagersMap(reactApplicationContext).values());
  }

  @Override
  public List<String> getViewManagerNames(ReactApplicationContext reactApplicationContext) {
    // Lets React Native learn every supported name without constructing any manager. The copy
    // keeps callers from modifying the cached key set.
    return new ArrayList(getViewManagersMap(reactApplicationContext).keySet());
  }
}
