/*
 * Runnable that adds conversation through ConversationTranslator.a.add, then passes translator and
 * the value held by conversation.a_5 to ConversationTranslator.p. Contracts.throwIfFail turns a
 * failing result code into an exception.
 */
package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.transcription.ConversationTranslator;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public class ConversationJoinTask implements Runnable {

    public ConversationJoinTask(ConversationTranslator recognizer, ConversationTranslator ptr) {
        this.translator = recognizer;
        this.conversation = ptr;
    }

    @Override
    public void run() {
        // The add runs before p, so conversation stays added even when the result fails.
        ConversationTranslator.a.add(conversation);
        long result = ConversationTranslator.p(translator, conversation.a_5.getValue());
        Contracts.throwIfFail(result);
    }

    public final ConversationTranslator translator;
    public final ConversationTranslator conversation;
}
