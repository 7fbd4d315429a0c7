/*
 * Messages view with a single operation that shows the given messages.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.MessageDTO;

import java.util.List;

public interface MessagesView extends View {

    void showMessages(List<MessageDTO> messages);
}
