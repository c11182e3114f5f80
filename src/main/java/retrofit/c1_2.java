package retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Objects;

/**
 * Reflection helpers of the API client: raw types, type equality, bounds and names.
 */
public final class c1_2 {
   /** The empty type array. */
   public static final Type[] a = new Type[0];

   private c1_2() {
   }

   /**
    * Reads [body] to its end into memory: the copy keeps its type and length and needs no closing.
    * A read failure comes out as an UncheckedIOException (converters declare no checked exception).
    */
   public static okhttp3.ResponseBody a(okhttp3.ResponseBody body) {
      okio.Buffer buffer = new okio.Buffer();
      try {
         body.source().readAll(buffer);
      } catch (java.io.IOException e) {
         throw new java.io.UncheckedIOException(e);
      }
      return okhttp3.ResponseBody.create(body.contentType(), body.contentLength(), buffer);
   }

   /** Rejects a primitive type. */
   public static void b(Type type) {
      if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
         throw new IllegalArgumentException();
      }
   }

   /** True when the two types are the same type. */
   public static boolean c(Type a, Type b) {
      if (a == b) {
         return true;
      } else if (a instanceof Class) {
         return a.equals(b);
      } else if (a instanceof ParameterizedType) {
         if (!(b instanceof ParameterizedType)) {
            return false;
         }
         ParameterizedType pa = (ParameterizedType) a;
         ParameterizedType pb = (ParameterizedType) b;
         return Objects.equals(pa.getOwnerType(), pb.getOwnerType())
               && pa.getRawType().equals(pb.getRawType())
               && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments());
      } else if (a instanceof GenericArrayType) {
         if (!(b instanceof GenericArrayType)) {
            return false;
         }
         return c(((GenericArrayType) a).getGenericComponentType(), ((GenericArrayType) b).getGenericComponentType());
      } else if (a instanceof WildcardType) {
         if (!(b instanceof WildcardType)) {
            return false;
         }
         WildcardType wa = (WildcardType) a;
         WildcardType wb = (WildcardType) b;
         return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
               && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
      } else if (a instanceof TypeVariable) {
         if (!(b instanceof TypeVariable)) {
            return false;
         }
         TypeVariable<?> va = (TypeVariable<?>) a;
         TypeVariable<?> vb = (TypeVariable<?>) b;
         return va.getGenericDeclaration() == vb.getGenericDeclaration() && va.getName().equals(vb.getName());
      } else {
         return false;
      }
   }

   /** The upper bound of the type argument at [index]: a wildcard gives its upper bound. */
   public static Type e(int index, ParameterizedType type) {
      Type[] arguments = type.getActualTypeArguments();
      if (index < 0 || index >= arguments.length) {
         throw new IllegalArgumentException("Index " + index + " not in range [0," + arguments.length + ") for " + type);
      }
      Type argument = arguments[index];
      if (argument instanceof WildcardType) {
         return ((WildcardType) argument).getUpperBounds()[0];
      }
      return argument;
   }

   /** The class behind a type. */
   public static Class<?> f(Type type) {
      Objects.requireNonNull(type, "type == null");
      if (type instanceof Class) {
         return (Class<?>) type;
      }
      if (type instanceof ParameterizedType) {
         Type rawType = ((ParameterizedType) type).getRawType();
         if (!(rawType instanceof Class)) {
            throw new IllegalArgumentException();
         }
         return (Class<?>) rawType;
      }
      if (type instanceof GenericArrayType) {
         Type componentType = ((GenericArrayType) type).getGenericComponentType();
         return java.lang.reflect.Array.newInstance(f(componentType), 0).getClass();
      }
      if (type instanceof TypeVariable) {
         return Object.class;
      }
      if (type instanceof WildcardType) {
         return f(((WildcardType) type).getUpperBounds()[0]);
      }
      throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
            + type + "> is of type " + type.getClass().getName());
   }

   /** True when one of the annotations is of the given class. */
   public static boolean i(Annotation[] annotations, Class<? extends Annotation> cls) {
      for (Annotation annotation : annotations) {
         if (cls.isInstance(annotation)) {
            return true;
         }
      }
      return false;
   }

   /** The name of a type: a class by its name, any other type as it prints itself. */
   public static String o(Type type) {
      return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
   }
}
