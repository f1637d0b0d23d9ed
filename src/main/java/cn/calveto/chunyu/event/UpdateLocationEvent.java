/*
 * Carries one mutable location name string, null until setName is called.
 */
package cn.calveto.chunyu.event;

public class UpdateLocationEvent {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
