package me.Lanviro.Terror.util;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectorMethod {
    private ReflectorClass reflectorClass;
    private String targetMethodName;
    private Class[] targetMethodParameterTypes;
    private boolean checked;
    private Method targetMethod;
    private static int[] constants;
    private static String[] messages;

    public ReflectorMethod(ReflectorClass ownerClass, String methodName) {
        this(ownerClass, methodName, null, constants[0] != 0);
    }

    public ReflectorMethod(ReflectorClass ownerClass, String methodName, Class[] parameterTypes) {
        this(ownerClass, methodName, parameterTypes, constants[0] != 0);
    }

    public ReflectorMethod(ReflectorClass ownerClass, String methodName, Class[] parameterTypes, boolean lazyResolve) {
        reflectorClass = null;
        targetMethodName = null;
        targetMethodParameterTypes = null;
        checked = (constants[0] != 0);
        targetMethod = null;
        reflectorClass = ownerClass;
        targetMethodName = methodName;
        targetMethodParameterTypes = parameterTypes;
        // resolve immediately unless lazy resolution was requested
        if (isZero(lazyResolve ? 1 : 0)) {
            getTargetMethod();
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    public boolean exists() {
        return (isNonZero(checked ? 1 : 0)) ? ((isNotNull(targetMethod)) ? (constants[1] != 0) : (constants[0] != 0)) : ((isNotNull(getTargetMethod())) ? (constants[1] != 0) : (constants[0] != 0));
    }

    public Class getReturnType() {
        Method method = getTargetMethod();
        return isNull(method) ? null : method.getReturnType();
    }

    public void deactivate() {
        checked = (constants[1] != 0);
        targetMethod = null;
    }

    public Method getTargetMethod() {
        if (isNonZero(checked ? 1 : 0)) {
            return targetMethod;
        }
        checked = (constants[1] != 0);
        Class targetClass = reflectorClass.getTargetClass();
        if (isNull(targetClass)) {
            return null;
        }
        try {
            if (isNull(targetMethodParameterTypes)) {
                Method[] methods = getMethods(targetClass, targetMethodName);
                if (isNonPositive(methods.length)) {
                    System.out.println(messages[0]);
                    return null;
                }
                if (isGreaterThan(methods.length, constants[1])) {
                    System.out.println(messages[1]);
                    for (int i = constants[0]; !isGreaterOrEqual(i, methods.length); i++) {
                        System.out.println(messages[2]);
                    }
                    return null;
                }
                targetMethod = methods[constants[0]];
            } else {
                targetMethod = getMethod(targetClass, targetMethodName, targetMethodParameterTypes);
            }
            if (isNull(targetMethod)) {
                System.out.println(messages[3]);
                return null;
            }
            targetMethod.setAccessible(constants[1] != 0);
            return targetMethod;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Method[] getMethods(Class cls, String name) {
        List matches = new ArrayList<>();
        Method[] declaredMethods = cls.getDeclaredMethods();
        for (int i = constants[0]; !isGreaterOrEqual(i, declaredMethods.length); i++) {
            Method method = declaredMethods[i];
            if (isNonZero(method.getName().equals(name) ? 1 : 0)) {
                matches.add(method);
            }
        }
        Method[] result = (Method[]) matches.toArray(new Method[matches.size()]);
        return result;
    }

    static {
        initConstants();
        initMessages();
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 8;
    }

    private static void initMessages() {
        messages = new String[constants[4]];
        messages[constants[0]] = decryptDes("7rrg8ovH/kxsgx05jgfrmI9BkX/LIvc5", "UzPml");
        messages[constants[1]] = decryptBlowfish("6ZEPw3fZMjQCGBr5ysRbJVhQA/vqXZbV", "WRONS");
        messages[constants[2]] = decryptBlowfish("xOwLiuiHRxieE7dRJfCLD1bWumQ1WOwd", "NZANH");
        messages[constants[3]] = decryptBlowfish("842AJvXPYS+Mq3MqPgpQCHpqfYNLLEbP", "gtsUM");
    }

    // decodes a Base64 string with DES, keyed by the first 8 bytes of the key's MD5 hash
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // decodes a Base64 string with Blowfish, keyed by the key's MD5 hash
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Method getMethod(Class cls, String name, Class[] parameterTypes) {
        Method[] methods = cls.getDeclaredMethods();
        for (int i = constants[0]; !isGreaterOrEqual(i, methods.length); i++) {
            Method method = methods[i];
            if (isNonZero(method.getName().equals(name) ? 1 : 0)) {
                Class[] methodParameterTypes = method.getParameterTypes();
                if (isNonZero(Reflector.matchesTypes(parameterTypes, methodParameterTypes) ? 1 : 0)) {
                    return method;
                }
            }
        }
        return null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isGreaterOrEqual(int first, int second) {
        return first >= second;
    }

    private static boolean isGreaterThan(int first, int second) {
        return first > second;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }
}
