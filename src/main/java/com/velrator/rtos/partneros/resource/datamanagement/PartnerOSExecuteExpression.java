/*
 * Evaluates a list of expressions asynchronously through the GDB evaluation service and completes
 * the caller's counting monitor when done. The first expression is evaluated alone, and if
 * updateData accepts its result, the caller's monitor completes right away. Otherwise the first
 * expression is dropped and all remaining ones are evaluated together under a nested counting
 * monitor. That monitor completes the caller's monitor after every one of them reports back.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.interop.DSFServiceManager;

import java.util.List;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;

public class PartnerOSExecuteExpression {
    private DsfExecutor dsfExec;
    private String currentSessionID;

    public PartnerOSExecuteExpression(DsfExecutor dsfExec, String sessionID) {
        this.dsfExec = dsfExec;
        this.currentSessionID = sessionID;
    }

    // Returns whether the value or the expression is non-empty
    public boolean updateData(String value, String expression) {
        // Returns false only when both strings are empty; a null value throws
        // NullPointerException.
        if (value.isEmpty() && expression.isEmpty()) {
            return false;
        }

        return true;
    }

    public void executeExpression(final List<String> expressions, final CountingRequestMonitor crm) {
        if (expressions == null || expressions.isEmpty()) {
            crm.done();
        } else {
            final String firstExpression = expressions.get(0);

            DataRequestMonitor<String> drm = new DataRequestMonitor<String>(dsfExec, crm) {
                @Override
                public void handleCompleted() {
                    if (updateData(getData(), firstExpression)) {
                        crm.done();
                    } else {
                        if (expressions.size() > 1) {
                            // Removes from the caller's list, so the list passed in must be
                            // modifiable.
                            expressions.remove(0);
                            getMoreExpression(expressions, crm);
                        } else {
                            crm.done();
                        }
                    }
                }
            };

            // When the service returns false, done is called here so handleCompleted still runs
            // and the caller's monitor is completed.
            if (!(DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(firstExpression,
                    this.currentSessionID, drm))) {
                drm.done();
            }
        }
    }

    private void getMoreExpression(List<String> otherExps, CountingRequestMonitor crm) {
        CountingRequestMonitor crmQueue = new CountingRequestMonitor(dsfExec, crm) {
            @Override
            protected void handleCompleted() {
                crm.done();
            }
        };
        // With three expressions left, the nested monitor finishes after its third done call and
        // then completes the caller's monitor; the list holds at least one element here.
        crmQueue.setDoneCount(otherExps.size());

        for (String exp : otherExps) {
            extractOtherExpression(exp, crmQueue);
        }
    }

    private void extractOtherExpression(final String expression, CountingRequestMonitor crm) {
        DataRequestMonitor<String> drm = new DataRequestMonitor<String>(dsfExec, crm) {
            @Override
            protected void handleCompleted() {
                // The result of updateData is ignored here; each completion counts toward the
                // nested monitor either way.
                updateData(getData(), expression);
                crm.done();
            }
        };

        if (!(DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(expression, this.currentSessionID,
                drm))) {
            drm.done();
        }
    }
}
