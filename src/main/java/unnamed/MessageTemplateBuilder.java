/*
 * Builds a message template: the message, its title, header action and buttons.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.MessageTemplate;

import java.util.ArrayList;

public final class MessageTemplateBuilder {
    public final CarText message;
    public CarText title;
    public Action headerAction;
    public final ArrayList<Action> actions = new ArrayList<>();

    public MessageTemplateBuilder(String message) {
        this.message = CarText.create(message);
    }

    public final Template build() {
        return new MessageTemplate(this);
    }
}
