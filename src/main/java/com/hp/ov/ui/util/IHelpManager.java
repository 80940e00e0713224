/*
 * Declares help display by topic label, with topics that can be registered against a named
 * component.
 */
package com.hp.ov.ui.util;

public interface IHelpManager
{
    void showTopicForComponent(String topicLabel);
    void registerTopicForComponent(String topicLabel, String compName);
    void showTopic(String topicLabel);
}
