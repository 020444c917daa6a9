// Stand-in for ViewBindingUtil of the ViewBindingKTX library (not served by any registry here):
// inflates the ViewBinding class that the owner's generic superclass names, through that class's
// static inflate method.
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    /** For activities: the binding's inflate(LayoutInflater). */
    public static <VB extends ViewBinding> VB inflate(Object owner, LayoutInflater inflater) {
        return invoke(owner, new Class<?>[] {LayoutInflater.class}, inflater);
    }

    /** For fragments and dialog fragments: the binding's inflate(LayoutInflater, ViewGroup, boolean). */
    public static <VB extends ViewBinding> VB inflate(Object owner, LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return invoke(owner, new Class<?>[] {LayoutInflater.class, ViewGroup.class, boolean.class},
                inflater, parent, attachToParent);
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB invoke(Object owner, Class<?>[] parameterTypes,
            Object... args) {
        Class<?> bindingClass = findBindingClass(owner.getClass());
        try {
            Method inflate = bindingClass.getMethod("inflate", parameterTypes);
            return (VB) inflate.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    // Walks up the superclasses to the first type argument that is a ViewBinding class.
    private static Class<?> findBindingClass(Class<?> ownerClass) {
        for (Class<?> c = ownerClass; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class<?>
                            && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        throw new IllegalArgumentException(
                "No ViewBinding type argument in the superclasses of " + ownerClass.getName());
    }
}
