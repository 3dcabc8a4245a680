/**
 * 保存两个显示对象的抽象动画基类.
 */
public abstract class ScreenPairBase
        implements Animation {

    /** 第二个显示对象. */
    private Component second;

    /** 第一个显示对象. */
    private Component first;

    public ScreenPairBase() {
    }

    public abstract void setListener(Listener listener);

    /** 设置两个显示对象, 容器会先重新布局. */
    public final void setDisplayables(Component first, Component second) {
        // Both references are stored as given, and null is accepted for either; only Container
        // arguments are laid out again.
        this.first = first;
        this.second = second;
        if (first != null && first instanceof Container) {
            ((Container) first).layoutContainer();
        }
        if (second != null && second instanceof Container) {
            ((Container) second).layoutContainer();
        }
    }

    /** 默认不做任何操作. */
    public void onShow() {
    }

    /**
     * Ignores the flag and returns this same object; subclasses can override it.
     */
    public ScreenPairBase withFlag(boolean flag) {
        return this;
    }

    /** 获取第二个显示对象. */
    public final Component getSecondDisplayable() {
        return second;
    }

    /** 获取第一个显示对象. */
    public final Component getFirstDisplayable() {
        return first;
    }

    public abstract boolean isDone();

    /**
     * Not final, unlike the getters; after it runs, both getters return null until setDisplayables
     * is called again.
     */
    public void clearDisplayables() {
        this.first = null;
        this.second = null;
    }
}
