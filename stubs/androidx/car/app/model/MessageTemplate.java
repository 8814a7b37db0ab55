/*
 * Stand-in for the car host library's MessageTemplate (Android Auto is not rebuilt): a message with
 * a title, a header action and buttons.
 */
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageTemplateBuilder;
import unnamed.Template;

public final class MessageTemplate implements Template {
    public final CarText message;
    public final CarText title;
    public final Action headerAction;
    public final List<Action> actions;

    public MessageTemplate(MessageTemplateBuilder builder) {
        this.message = builder.message;
        this.title = builder.title;
        this.headerAction = builder.headerAction;
        this.actions = new ArrayList<>(builder.actions);
    }

    public List<Action> getActions() {
        return actions;
    }

    @Override
    public String toString() {
        return "MessageTemplate " + headerAction + " " + title + ": " + message + " " + actions;
    }
}
