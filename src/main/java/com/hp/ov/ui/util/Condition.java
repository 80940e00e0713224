/*
 * Represents a filter condition that pairs a reference, whose operator interprets it, with an
 * operation name and an operand array. evaluate asks a resolver for the reference's current value,
 * writes it into operands[0], and delegates to the operator. toString writes the reference name
 * into that slot instead. Slot 0 is therefore scratch space, which equals skips. getProperties and
 * setProperties round-trip a condition through a flat map with the keys reference, operation,
 * operands and operand_i, and a filterable restores the reference by its identifier.
 */
package com.hp.ov.ui.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Condition implements IExpression
{
    private IReference  reference;
    private String      operation   = null;
    private Object[]    operands    = null;

    public Condition() {
        this( null, null, null );
    }

    /**
     * The reference is cloned, but the operands array is shared with the source, so evaluate or
     * toString on either condition overwrites slot 0 of both.
     */
    public Condition(Condition copy) {
        super();

        if ( copy == null )
            return;

        IReference copyRef = copy.getReference();
        if ( copyRef != null )
            reference = (IReference)copyRef.clone();
        operation = copy.getOperation();
        operands = copy.getOperands();
    }

    public Condition(IReference reference,String operation,Object[] operands) {
        super();
        this.reference = reference;
        this.operation = operation;
        this.operands = operands;
    }

    public IReference getReference() {
        return reference;
    }

    public void setReference(IReference reference) {
        this.reference = reference;
    }

    public IOperator getOperator() {
        if ( reference == null )
            return null;
        return  reference.getOperator();
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperands(Object[] operands) {
        this.operands = operands;
    }

    public Object[] getOperands() {
        return operands;
    }

    /**
     * When operands are present, reference must be non-null, because it is used both for the
     * resolver lookup and for the operator.
     */
    public Object evaluate(IResolver resolver) {
        // If no operation has been defined, then just return an
        // acceptable value.
        if ( operands == null || operands.length == 0 )
            return Boolean.TRUE;
        // Fetch the current value for the reference.
        operands[0] = resolver.get( reference );
        // Evaluate condition.
        return reference.getOperator().evaluate( operation, operands );
    }

    public String toString() {
        operands[0] = reference.getName();
        return reference.getOperator().toString( operation, operands );
    }

    public Map getProperties() {
        Map properties = new HashMap();
        properties.put( "reference", reference.getIdentifier() );
        properties.put( "operation", operation );
        // The count lets setProperties rebuild the array. For example, three operands produce the
        // keys operand_0, operand_1 and operand_2 alongside operands=3.
        properties.put( "operands", new Integer( operands.length ) );
        for ( int i=0; i < operands.length; i += 1 ) {
            properties.put( "operand_" + i, operands[i] );
        }
        return properties;
    }

    public void setProperties(IFilterable filterable,Map properties) {
        String ident = (String)properties.get( "reference" );
        operation = (String)properties.get( "operation" );
        int size = ((Integer)properties.get( "operands" )).intValue();
        operands = new Object[ size ];
        for ( int i=0; i < size; i += 1 ) {
            operands[i] = properties.get( "operand_" + i );
        }
        // The reference is resolved last, by identifier, through the filterable rather than being
        // stored in the map.
        reference = filterable.getReferenceByIdent( ident );
    }

    public boolean validate() {
        return reference.getOperator().validate( operation, operands );
    }

    //override super.equals, should also consider operands.
    public boolean equals(Object other) {
        // Object.equals here is identity, so the same instance matches at once.
        if (super.equals(other))
            return true;

        if (!(other instanceof Condition))
            return false;

        Condition cond = (Condition) other;
        // Check operands first; the first operand holds the reference value
        // and is skipped.
        Object[] ops = cond.getOperands();
        // Arrays pass this check if they are the same instance, both null, or both non-null with
        // equal length. For example, [a,5] and [b,5] still match, since slot 0 is skipped.
        if( ops != operands && (ops == null || operands == null || ops.length!=operands.length))
            return false;
        for ( int i=1; ops != null && i < ops.length; i += 1 ) {
            if( !Objects.equals(ops[i], operands[i]))
                return false;
        }
        // Now, compare reference and operation.
        if (reference == null && cond.getReference()!=null) 
            return false;
        if (reference != null && !reference.equals(cond.getReference()))
            return false;

        if (operation == null && cond.getOperation() != null)
            return false;
        if (operation != null && !operation.equals(cond.getOperation()))
            return false;
        
        // Condition matched.
        return true;
    }
    
    /**
     * Goes through the copy constructor, so no CloneNotSupportedException is raised here.
     */
    public Object clone() throws CloneNotSupportedException {
        return new Condition(this);
    }

} // End of Condition CLASS
