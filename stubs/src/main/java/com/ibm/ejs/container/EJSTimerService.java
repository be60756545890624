// Stand-in for the application server's EJB timer service: a bean's timers run in this process (not
// persistent) and each expiry calls the bean's @Timeout method with its timer.
package com.ibm.ejs.container;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.ScheduleExpression;
import javax.ejb.Timeout;
import javax.ejb.Timer;
import javax.ejb.TimerConfig;
import javax.ejb.TimerHandle;
import javax.ejb.TimerService;

final class EJSTimerService implements TimerService {

    private static final Logger LOGGER = Logger.getLogger(EJSTimerService.class.getName());

    private static final ScheduledExecutorService TIMERS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "EJB timers");
        thread.setDaemon(true);
        return thread;
    });

    private final Object bean;
    private final Collection<Timer> timers = new ArrayList<Timer>();

    EJSTimerService(Object bean) {
        this.bean = bean;
    }

    public Timer createTimer(long duration, Serializable info) {
        return schedule(duration, 0, info);
    }

    public Timer createSingleActionTimer(long duration, TimerConfig timerConfig) {
        // Only the info of the TimerConfig is used; its persistent setting is ignored, unlike a
        // container, where it decides whether the timer survives a restart.
        return schedule(duration, 0, timerConfig.getInfo());
    }

    public Timer createTimer(long initialDuration, long intervalDuration, Serializable info) {
        return schedule(initialDuration, intervalDuration, info);
    }

    public Timer createTimer(Date expiration, Serializable info) {
        return schedule(expiration.getTime() - System.currentTimeMillis(), 0, info);
    }

    public Timer createSingleActionTimer(Date expiration, TimerConfig timerConfig) {
        return createTimer(expiration, timerConfig.getInfo());
    }

    public Timer createTimer(Date initialExpiration, long intervalDuration, Serializable info) {
        return schedule(initialExpiration.getTime() - System.currentTimeMillis(), intervalDuration, info);
    }

    public Timer createIntervalTimer(Date initialExpiration, long intervalDuration, TimerConfig timerConfig) {
        return createTimer(initialExpiration, intervalDuration, timerConfig.getInfo());
    }

    public Timer createIntervalTimer(long initialDuration, long intervalDuration, TimerConfig timerConfig) {
        return schedule(initialDuration, intervalDuration, timerConfig.getInfo());
    }

    public Timer createCalendarTimer(ScheduleExpression schedule) {
        // Calendar timers are refused, unlike a container, which schedules them from the
        // ScheduleExpression.
        throw new UnsupportedOperationException("calendar timers");
    }

    public Timer createCalendarTimer(ScheduleExpression schedule, TimerConfig timerConfig) {
        throw new UnsupportedOperationException("calendar timers");
    }

    public synchronized Collection<Timer> getTimers() {
        return new ArrayList<Timer>(timers);
    }

    public Collection<Timer> getAllTimers() {
        return getTimers();
    }

    private synchronized Timer schedule(long delay, long interval, Serializable info) {
        BeanTimer timer = new BeanTimer(interval, info);
        timers.add(timer);
        // A negative delay runs the timer at once, where the TimerService contract throws
        // IllegalArgumentException for a negative duration.
        timer.future = interval > 0
                ? TIMERS.scheduleAtFixedRate(timer::expire, Math.max(0, delay), interval, TimeUnit.MILLISECONDS)
                : TIMERS.schedule(timer::expire, Math.max(0, delay), TimeUnit.MILLISECONDS);
        return timer;
    }

    /** The bean's timeout method: the one marked @Timeout, with the timer as its argument or none. */
    private Method timeoutMethod() {
        for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Timeout.class)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        // A bean that only implements TimedObject gets this exception, whereas a container would
        // call its ejbTimeout.
        throw new IllegalStateException(bean.getClass().getName() + " has no @Timeout method");
    }

    private final class BeanTimer implements Timer {
        private final long interval;
        private final Serializable info;
        private volatile ScheduledFuture<?> future;

        BeanTimer(long interval, Serializable info) {
            this.interval = interval;
            this.info = info;
        }

        void expire() {
            if (interval == 0) {
                synchronized (EJSTimerService.this) {
                    timers.remove(this);
                }
            }
            try {
                Method method = timeoutMethod();
                if (method.getParameterCount() == 0) {
                    method.invoke(bean);
                } else {
                    method.invoke(bean, this);
                }
            } catch (InvocationTargetException e) {
                LOGGER.log(Level.SEVERE, "timeout of " + bean.getClass().getName() + " failed", e.getCause());
            } catch (ReflectiveOperationException | RuntimeException e) {
                LOGGER.log(Level.SEVERE, "timeout of " + bean.getClass().getName() + " failed", e);
            }
        }

        public void cancel() {
            future.cancel(false);
            synchronized (EJSTimerService.this) {
                timers.remove(this);
            }
        }

        public long getTimeRemaining() {
            return future.getDelay(TimeUnit.MILLISECONDS);
        }

        public Date getNextTimeout() {
            return new Date(System.currentTimeMillis() + getTimeRemaining());
        }

        public ScheduleExpression getSchedule() {
            throw new IllegalStateException("not a calendar timer");
        }

        /**
         * Always false, where timers made through createTimer are persistent by default in a
         * container.
         */
        public boolean isPersistent() {
            return false;
        }

        public boolean isCalendarTimer() {
            return false;
        }

        public Serializable getInfo() {
            return info;
        }

        public TimerHandle getHandle() {
            throw new IllegalStateException("a timer that is not persistent has no handle");
        }
    }
}
