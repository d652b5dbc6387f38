/*
 * Declares one callback per node type, each taking its node, with the parameter types used as they
 * stand (visitConst takes an IntLiteral, visitThis a NotEqualExpression). Every method except
 * visitDo may throw VisitorException.
 */
package unnamed;

public interface KeywordVisitor {
    void visitBreak(BreakNode breakNode) throws VisitorException;
    void visitCatch(CatchNode catchNode) throws VisitorException;
    void visitClass(ClassNode classNode) throws VisitorException;
    void visitConst(IntLiteral intLiteral) throws VisitorException;
    void visitDo(DoNode doNode);
    void visitElse(ElseNode elseNode) throws VisitorException;
    void visitFinal(FinalNode finalNode) throws VisitorException;
    void visitIf(IfNode ifNode) throws VisitorException;
    void visitNew(NewNode newNode) throws VisitorException;
    void visitThis(NotEqualExpression notEqualExpression) throws VisitorException;
}
