package com.allevia.compatibility.client;

import java.util.Vector;

/**
 * A client object that carries references to work instructions.
 */
public interface IWorkInstruction {

    void addWorkInstruction(WorkInstruction workInstruction);

    void removeWorkInstruction(WorkInstruction workInstruction);

    /**
     * The Vector is untyped, so callers cast its elements.
     */
    Vector getWorkInstructions();
}
