package cn.calveto.chunyu;

/**
 * Used only as a trigger class to force data binding component to generate
 * data binding classes.
 */
public class DataBindingTriggerClass {
}
