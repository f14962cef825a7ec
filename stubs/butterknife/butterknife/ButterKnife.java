// Stand-in for ButterKnife's entry class, serving both forms the code carries: the 10.x form (bind returning an
// Unbinder, generated X_ViewBinding classes; the rest of the 10.2.3 runtime is the real one) and the 7.x form
// (@Bind fields, generated X$$ViewBinder classes implementing ButterKnife.ViewBinder, ButterKnife.Finder,
// ButterKnife.unbind, ButterKnife.findById).
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.WeakHashMap;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** The 7.x generated binder: X$$ViewBinder sets the target's fields and listeners, and clears the fields. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** How a 7.x binder looks a view up in its source: a view, an activity or a dialog. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return (Activity) source;
            }
        },
        DIALOG {
            @Override
            protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((Dialog) source).getContext();
            }
        };

        protected abstract View findView(Object source, int id);

        public abstract Context getContext(Object source);

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException(who + " binds the view " + name(source, id) + " (" + id
                        + "), which its layout does not hold");
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }

        private String name(Object source, int id) {
            try {
                return getContext(source).getResources().getResourceEntryName(id);
            } catch (RuntimeException e) {
                return String.valueOf(id);
            }
        }
    }

    /** Unbinders of targets bound through the 10.x form, so that the 7.x unbind(target) can clear them too. */
    private static final Map<Object, Unbinder> BOUND = new WeakHashMap<>();

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), Finder.ACTIVITY, target);
    }

    public static Unbinder bind(View target) {
        return bind(target, target, Finder.VIEW, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView(), Finder.DIALOG, target);
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView(), Finder.ACTIVITY, source);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source.getWindow().getDecorView(), Finder.DIALOG, source);
    }

    /** Clears the views bound into target (the 7.x call). */
    @SuppressWarnings("unchecked")
    public static void unbind(Object target) {
        // Only a target that bind recorded is cleared here, and only once, because its entry is
        // removed. ButterKnife 7 itself looks up the X$$ViewBinder of the target's class on each
        // call and calls its unbind.
        Unbinder unbinder;
        synchronized (BOUND) {
            unbinder = BOUND.remove(target);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Dialog dialog, int id) {
        return (T) dialog.findViewById(id);
    }

    /**
     * Walks up from the target's class to the first one with generated bindings. A class whose own fields carry the
     * 7.x @Bind takes its X$$ViewBinder; otherwise X_ViewBinding is taken first and X$$ViewBinder after it.
     */
    private static Unbinder bind(final Object target, View view, Finder finder, Object source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            boolean seven = usesBind(cls);
            Unbinder unbinder = seven ? viewBinder(cls, target, finder, source) : viewBinding(cls, target, view);
            if (unbinder == null) {
                unbinder = seven ? viewBinding(cls, target, view) : viewBinder(cls, target, finder, source);
            }
            if (unbinder != null) {
                synchronized (BOUND) {
                    BOUND.put(target, unbinder);
                }
                return unbinder;
            }
        }
        return Unbinder.EMPTY;
    }

    private static boolean usesBind(Class<?> cls) {
        for (Field f : cls.getDeclaredFields()) {
            if (f.isAnnotationPresent(Bind.class)) {
                return true;
            }
        }
        return false;
    }

    private static Unbinder viewBinding(Class<?> cls, Object target, View view) {
        Class<?> binding = load(cls, cls.getName() + "_ViewBinding");
        if (binding == null) {
            return null;
        }
        try {
            Constructor<?> c = binding.getConstructor(cls, View.class);
            return (Unbinder) c.newInstance(target, view);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to create binding instance.", e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Unbinder viewBinder(Class<?> cls, final Object target, Finder finder, Object source) {
        Class<?> binderClass = load(cls, cls.getName() + "$$ViewBinder");
        if (binderClass == null) {
            return null;
        }
        final ViewBinder binder;
        try {
            binder = (ViewBinder) binderClass.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to create view binder for " + cls.getName(), e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
        binder.bind(finder, target, source);
        return new Unbinder() {
            @Override
            public void unbind() {
                binder.unbind(target);
            }
        };
    }

    private static Class<?> load(Class<?> cls, String name) {
        try {
            return Class.forName(name, true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException("Unable to create binding instance.", cause);
    }
}
