/*
 * Abstract message piece whose kind comes from the nested enum. Each accessor here has a fixed
 * body: getters give null or false and setters keep nothing. Any values read back therefore come
 * only from subclass overrides.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

/// <summary>
/// Base class for the message piece.
/// </summary>
public abstract class AbstractMessagePieceBase
{
    /// <summary>
    /// Indicates the type of AbstractMessagePieceBase.
    /// </summary>
    public enum MessagePieceBaseType
    {
        Notice,
        Process,
        Progress,
        Question,
        Status,
    }
    public String getMessage()
    {
        return null;
    }
    public void setMessage(final String value)
    {
    }

    public IMessageAssistant getMessageAssistant()
    {
        return null;
    }
    public void setMessageAssistant(final IMessageAssistant value)
    {
    }

    public MessagePieceBaseType getMessagePieceBaseType()
    {
        return null;
    }
    public void setMessagePieceBaseType(final MessagePieceBaseType value)
    {
    }

    protected boolean getNeedsBeginInvoke()
    {
        return false;
    }
    protected void setNeedsBeginInvoke(final boolean value)
    {
    }

    /**
     * Declared as Object but returns the boxed Boolean false, not null.
     */
    protected Object getTag()
    {
        return false;
    }
    protected void setTag(final Object value)
    {
    }
}
