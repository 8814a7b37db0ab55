/*
 * Builder of one preferences proto message (PreferencesProto, PreferenceValue or StringSetProto):
 * the setters work on instance, and build returns it. A builder is used once and never touched
 * after build, so copyOnWrite has nothing to copy.
 */
package unnamed;

public final class ProtoBuilder {
    public Object instance;

    public ProtoBuilder(Object instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
    }

    public Object build() {
        return this.instance;
    }
}
