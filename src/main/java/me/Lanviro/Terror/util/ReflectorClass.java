package me.Lanviro.Terror.util;

public class ReflectorClass {
    private String targetClassName;
    private boolean checked;
    private Class targetClass;

    public ReflectorClass(String targetClassName) {
        this.targetClassName = targetClassName;
    }

    // looks the class up once; null when it does not exist
    public Class getTargetClass() {
        if (checked) {
            return targetClass;
        }
        checked = true;
        try {
            targetClass = Class.forName(targetClassName);
        } catch (ClassNotFoundException e) {
            targetClass = null;
        }
        return targetClass;
    }
}
