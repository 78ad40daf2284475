/*
 * Parses an infix arithmetic string once into postfix tokens, then evaluates them on demand. The
 * constructor strips spaces and runs prepare, a shunting-yard pass that fills postFix using
 * getType ranks. calculate walks postFix with a value stack and substitutes named variables from a
 * map, and path joins the tokens for display. postFix is written only during construction, so one
 * instance can be evaluated repeatedly with different maps.
 */
package uia.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

public final class ElemArithmetic {
    public final String func;
    /**
     * Postfix tokens are operands (numbers, names or signed literals like "-3") and
     * single-character operators.
     */
    private final ArrayList<String> postFix;

    /**
     * Parsing happens here, so unbalanced parentheses throw ArithmeticException at construction,
     * not at calculate.
     */
    public ElemArithmetic(String func) {
        this.func = func.replace(" ", "");
        this.postFix = new ArrayList();
        prepare();
    }

    public double calculate() {
        return calculate(null);
    }

    /**
     * Each operand is looked up in map by its token text. A hit is converted through its string
     * form, and a miss is parsed as a literal, so an unknown name throws NumberFormatException.
     * Example: "x*2+1" gives "x 2 * 1 +"; with x=4 the stack goes 4, then 4 2, then 8, then 8 1,
     * then 9.
     */
    public double calculate(Map<String, Object> map) {
        if (map == null) {
            map = new TreeMap();
        }
        Stack<Double> calculateStack = new Stack();
        Iterator it = this.postFix.iterator();
        while (true) {
            if (!it.hasNext()) {
                // An empty expression leaves nothing to pop and throws EmptyStackException.
                return calculateStack.pop();
            }
            String unit = (String) it.next();
            if ("+".equals(unit)) {
                calculateStack.push(Double.valueOf(calculateStack.pop().doubleValue() + calculateStack.pop().doubleValue()));
            } else if ("-".equals(unit)) {
                // The right operand is popped first, so "8 2 -" yields 8-2, not 2-8.
                Double o2 = calculateStack.pop();
                calculateStack.push(Double.valueOf(calculateStack.pop().doubleValue() - o2.doubleValue()));
            } else if ("*".equals(unit)) {
                calculateStack.push(Double.valueOf(calculateStack.pop().doubleValue() * calculateStack.pop().doubleValue()));
            } else if ("/".equals(unit)) {
                Double o2 = calculateStack.pop();
                calculateStack.push(Double.valueOf(calculateStack.pop().doubleValue() / o2.doubleValue()));
            } else if ("^".equals(unit)) {
                Double o2 = calculateStack.pop();
                calculateStack.push(Double.valueOf(Math.pow(calculateStack.pop().doubleValue(), o2.doubleValue())));
            } else {
                Object current = map.get(unit);
                calculateStack.push(Double.valueOf((current != null ? current + "" : unit)));
            }
        }
    }

    public String path() {
        String ret = "";
        Iterator<String> it = this.postFix.iterator();
        while (it.hasNext()) {
            String unit = it.next();
            ret = ret + " " + unit;
        }
        return ret.trim();
    }

    private void prepare() {
        Stack<Character> prepareStack = new Stack();
        String str = "";
        byte[] bytes = this.func.getBytes();
        int lCount = 0;
        for (int i = 0; i < bytes.length; i++) {
            char c = (char) bytes[i];
            int nType = getType(c);
            if (nType == 0) {
                str = str + c;
            } else if (c != '-' || (i != 0 && getType((char) bytes[i - 1]) <= 1)) {
                if (str.length() > 0) {
                    this.postFix.add(str.trim());
                    str = "";
                }
                if (c == '(') {
                    lCount++;
                    // A '(' directly after an operand or ')' implies multiplication, so "2(3)"
                    // becomes "2 3 *".
                    if (i != 0 && (getType((char) bytes[i - 1]) == 0 || bytes[i - 1] == ')')) {
                        while (!prepareStack.isEmpty()
                                && (getType(prepareStack.peek().charValue()) > 4 || prepareStack.peek().charValue() == '/')) {
                            this.postFix.add(prepareStack.pop() + "");
                        }
                        prepareStack.push('*');
                    }
                    prepareStack.push(Character.valueOf(c));
                } else if (c == ')') {
                    lCount--;
                    if (lCount < 0) {
                        throw new ArithmeticException(this.func + " is wrong");
                    }
                    while (true) {
                        char o = prepareStack.pop().charValue();
                        // 40 is '('; the matching open paren is discarded, not emitted.
                        if (o == 40) {
                            break;
                        }
                        this.postFix.add(o + "");
                    }
                } else {
                    // Stacked operators that bind tighter are popped. On equal rank only '-' or
                    // '/' is popped, which makes those left-associative while '+', '*' and '^'
                    // stay stacked. '(' ranks below every operator, so the loop stops there.
                    // Example: "8-2-1" gives "8 2 - 1 -".
                    boolean goOn = !prepareStack.isEmpty();
                    while (goOn) {
                        char c2 = prepareStack.peek().charValue();
                        int nPop = getType(c2);
                        if (nType > nPop) {
                            break;
                        } else if (nType < nPop) {
                            this.postFix.add(prepareStack.pop() + "");
                            goOn = !prepareStack.isEmpty();
                        } else {
                            if (c2 == '-' || c2 == '/') {
                                this.postFix.add(prepareStack.pop() + "");
                            }
                            goOn = false;
                        }
                    }
                    prepareStack.push(Character.valueOf(c));
                }
            } else {
                str = str + c;
            }
        }
        // An unclosed '(' is rejected only after the scan, since lCount is a running balance.
        if (lCount > 0) {
            throw new ArithmeticException(this.func + " is wrong");
        }
        if (str.length() > 0) {
            this.postFix.add(str.trim());
        }
        // Remaining operators are emitted top first, so the last one pushed applies first.
        while (!prepareStack.isEmpty()) {
            this.postFix.add(prepareStack.pop() + "");
        }
    }

    /**
     * Rank 0 marks operand characters. ')' and '(' rank 1 and 2, below all operators, then '+' and
     * '-' rank 3, '*' and '/' rank 4, and '^' ranks 5.
     */
    private int getType(char c) {
        switch (c) {
            case '(':
                return 2;
            case ')':
                return 1;
            case '+':
            case '-':
                return 3;
            case '*':
            case '/':
                return 4;
            case '^':
                return 5;
            default:
                return 0;
        }
    }
}
