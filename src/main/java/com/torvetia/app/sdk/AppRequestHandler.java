/*
 * Runs a thread that drains a queue of RequestMessage objects and hands each one to an abstract
 * callback chosen by its type. Types 0 and 1 keep the loop waiting for more messages, while types
 * 2 and 3 end it after one call. Producers put messages on the queue returned by getQueue. The
 * constructor registers the handler under its thread name in the handlers map, and run removes
 * that entry when the loop exits. Any exception that escapes the loop becomes a recordFailure call
 * with a zero timeout and no response.
 */
package com.torvetia.app.sdk;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Handles requests queued by application objects on its own thread.
 */
abstract class AppRequestHandler extends Thread
{
    /**
     * Only run sets this flag, after handling a type 2 or 3 message, so the loop exits before the
     * next take.
     */
    private boolean stopped = false;
    Map<String, AppRequestHandler> handlers = new LinkedHashMap <String, AppRequestHandler>();
    private LogSink logger = null;
    private String name = "";
    private BlockingQueue<RequestMessage> queue = null;

    public AppRequestHandler(String postfix,LogSink log)
    {
        // name starts empty, so the thread name is the postfix, an underscore and the unique id;
        // for example, postfix "upload" and id 7 give "upload_7".
        name = name + postfix + "_" +Ids.getUniqueId();
        logger = log;

        this.setName(name);
       // Creates the queue up front because run reads the field directly, and a null queue would
       // fail on the first take.
       getQueue();
       handlers.put(name, this);


    }

    public BlockingQueue<RequestMessage> getQueue(){

        // Later calls return the same instance, so every producer and the run loop share one
        // queue.
        if(queue == null){
            // Unbounded queue, created on first use
            queue = new LinkedBlockingQueue<>();
        }
        return queue;
    }

    /**
     * Handles a queued message of type 0.
     */
    public abstract void recordEvent(String url, long timeOut);

    /**
     * Handles a queued message of type 1.
     */
    public abstract void recordTimedEvent(String url, long timeOut);

    /**
     * Handles a queued message of type 3; the handler stops afterwards.
     */
    public abstract void recordResponse(String url, long timeOut, HttpResponse response);

    /**
     * Handles a queued message of type 2 and failures of the handler thread; the handler stops afterwards.
     */
    public abstract void recordFailure(String url, long timeOut, HttpResponse response, Exception ex);
    /**
     * Main method to access data from application threads and call internal method to complete the work
     */

    public void run()
    {
        try
        {
            try
            {
                while (!stopped)
                {

                    RequestMessage reqMsg = null;
                    // take blocks until a message arrives; an interrupt while waiting goes to the
                    // InterruptedException handler, which ends the thread.
                    reqMsg = queue.take();

                    if (reqMsg != null)
                    {
                        switch (reqMsg.getType())
                        {
                            case 0:
                            {
                                String url = reqMsg.getUrl();
                                long timeOut = reqMsg.getTimeout();
                                recordEvent(url, timeOut);
                                break;
                            }
                            case 1:
                            {
                                String url = reqMsg.getUrl();
                                long timeOut = reqMsg.getTimeout();
                                recordTimedEvent(url, timeOut);
                                break;
                            }
                            case 3:
                            {
                                String url = reqMsg.getUrl();
                                long timeOut = reqMsg.getTimeout();
                                HttpResponse msghttpResponse = reqMsg.getResponse();
                                recordResponse(url, timeOut, msghttpResponse);
                                // The loop stops only after recordResponse returns, so any
                                // messages still queued are never handled.
                                stopped = true;
                                break;
                            }
                            case 2:
                            {
                                String url = reqMsg.getUrl();
                                long timeOut = reqMsg.getTimeout();
                                HttpResponse msghttpResponse = reqMsg.getResponse();
                                Exception msgex = reqMsg.getException();
                                recordFailure(url, timeOut, msghttpResponse, msgex);
                                this.stopped = true;
                                break;
                            }
                            // Unknown types are dropped and the loop waits for the next message.
                            default:
                                break;
                        }// end of switch
                    }// if reqMsg!=null

                } // while
            }
            catch (final InterruptedException e)
            {
                recordFailure("Application was suspended or terminated while waiting sending information from the caller object",0 ,null,e);
            }
            catch (final Exception e)
            {
                recordFailure("Application was suspended or terminated while waiting sending information from the caller object",0 ,null,e);
            }
            finally
            {
                // Runs on both normal exit and failure, so the handler is removed whichever way
                // the loop ends.
                if (handlers != null && name != null)
                {
                    handlers.remove(name);
                }
            }
        }catch(final UnsupportedOperationException e) {
            // Reached only when the inner handlers' recordFailure calls or the cleanup above
            // throw.
            recordFailure("Application was suspended or terminated while waiting sending information from the caller object",0 ,null,e);
        }
        catch (final Exception e)
        {
            recordFailure("Application was suspended or terminated while waiting sending information from the caller object",0 ,null,e);
        }catch (final Error err)
        {
            // Errors are only logged through the LogSink passed to the constructor; recordFailure
            // is not called for them.
            logger.log(err, 'E', "An unrecoverable error encountered inside AppRequestManager#AppRequestHandler thread : %s ", new Object[]{err.getMessage()});
        }
    }
}
